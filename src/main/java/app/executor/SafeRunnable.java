/*
 * Runs the wrapped task on the calling thread, doing nothing when no executor instance exists, and
 * logs an out-of-memory error instead of letting it propagate.
 */
package app.executor;

public class SafeRunnable implements Runnable {

    public final Runnable runnable;

    public SafeRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (AppExecutors.getInstance() == null) return;
        try {
            runnable.run();
        } catch (OutOfMemoryError exception) {
            app.logging.Logger2.d("PoolProvider", "low memory, can't run task", exception);
        }
    }
}
