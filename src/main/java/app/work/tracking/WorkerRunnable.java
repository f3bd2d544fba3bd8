/*
 * Runnable that, while holding the lock on worker.h, calls worker.b() when worker.i is true.
 * Otherwise it passes future to worker.j_2.m.
 */
package app.work.tracking;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;

public class WorkerRunnable implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final ListenableFuture future;

    @Override
    public void run() {
        // Reading i and acting on it under the same lock keeps the check and the chosen call
        // together against other code synchronized on h.
        synchronized (this.worker.h) {
            if (this.worker.i) {
                this.worker.b();
            } else {
                this.worker.j_2.m(this.future);
            }
        }
    }

    public WorkerRunnable(ConstraintTrackingWorker worker, ListenableFuture future) {
        this.worker = worker;
        this.future = future;
    }
}
