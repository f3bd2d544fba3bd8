// Stands in for androidx.work's ConstraintTrackingWorker, keeping only what WorkerRunnable uses
// (the real members are private under other names): h its lock, i constraints unmet, j_2 its
// result future, b() setting that result to retry.
package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintTrackingWorker {
    public final Object h = new Object();
    public volatile boolean i;
    public final Result j_2 = new Result();

    /** Sets the result to retry. */
    public void b() {
        j_2.retry = true;
    }

    /** The result future: records whether it was set to retry, or which future it follows. */
    public static final class Result {
        public volatile boolean retry;
        public volatile ListenableFuture followed;

        public void m(ListenableFuture future) {
            followed = future;
        }
    }
}
