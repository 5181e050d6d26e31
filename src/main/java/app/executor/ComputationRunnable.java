/*
 * Wraps a task so that running it hands the task to the shared computation executor; it is skipped
 * when no executor instance exists, and an out-of-memory error is logged.
 */
package app.executor;

public class ComputationRunnable implements Runnable {

    public final Runnable runnable;

    public ComputationRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (AppExecutors.getInstance() == null) return;
        try {
            AppExecutors.getExecutors().computation.execute(runnable);
        } catch (OutOfMemoryError exception) {
            app.logging.Logger2.d("PoolProvider", "low memory, can't run computation task", exception);
        }
    }
}
