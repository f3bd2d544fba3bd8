// Stands in for Play services' Task (obfuscated e.c.b.a.j.i): here always an already finished
// task, successful with a result or failed with an Exception. Listeners run on the main thread,
// posted to the main Looper.
package e.c.b.a.j;

import android.os.Handler;
import android.os.Looper;

public final class i<T> {
    private final boolean successful;
    private final T result;
    private final Exception exception;

    private i(boolean successful, T result, Exception exception) {
        this.successful = successful;
        this.result = result;
        this.exception = exception;
    }

    /** A task that succeeded with result. */
    public static <T> i<T> success(T result) {
        return new i<>(true, result, null);
    }

    /** A task that failed with exception. */
    public static <T> i<T> failure(Exception exception) {
        return new i<>(false, null, exception);
    }

    /** Whether the task succeeded. */
    public boolean o() {
        return successful;
    }

    /** The result; throws for a failed task. */
    public T l() {
        if (!successful) {
            throw new IllegalStateException("The task failed", exception);
        }
        return result;
    }

    public i<T> addOnCompleteListener(e_2<T> listener) {
        onMainThread(() -> listener.a(this));
        return this;
    }

    /** The listener is called only when the task succeeded. */
    public i<T> addOnSuccessListener(g_2<T> listener) {
        if (successful) {
            onMainThread(() -> listener.a(result));
        }
        return this;
    }

    private static void onMainThread(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}
