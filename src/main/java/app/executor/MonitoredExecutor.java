/*
 * Runs tasks on one worker thread and reports each task's enqueue, start and finish to a
 * TaskMonitor, keyed by the decimal string of the task's hash code. The monitor's two thresholds
 * are read from preferences when the executor is built, and are 0 when no preferences manager
 * exists. execute records the enqueue before handing the task off, beforeExecute and afterExecute
 * record start and finish, and runAndGet submits a task and blocks for its value.
 */
package app.executor;

import app.settings.PreferencesManager;
import app.tasks.Task;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MonitoredExecutor extends ThreadPoolExecutor {

    public static final int DEFAULT_MODE = 0;
    public final TaskMonitor monitor;

    public MonitoredExecutor() {
        // Core and maximum size are both 1, so queued tasks run one at a time in submission order
        // from an unbounded queue.
        super(1, 1, 15, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                new PriorityThreadFactory(10));

        PreferencesManager dequeuePreferences = PreferencesManager.getInstance();
        long dequeueThreshold = dequeuePreferences == null ? 0
                : dequeuePreferences.preferences.getLong("ib_dequeue_threshold", 0);

        PreferencesManager completionPreferences = PreferencesManager.getInstance();
        long completionThreshold = completionPreferences == null ? 0
                : completionPreferences.preferences.getLong("ib_completion_threshold", 0);


        TaskMonitor monitoringHelper = new TaskMonitor(dequeueThreshold, completionThreshold);
        this.monitor = monitoringHelper;
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        String taskId = r == null ? null : Integer.valueOf(r.hashCode()).toString();
        if (taskId != null) {
            // event type 1: task started
            monitor.trackEvent(taskId, System.currentTimeMillis(), 1);
        }
    }

    @Override
    public void execute(Runnable command) {
        monitor.trackEnqueue(command == null ? null : Integer.valueOf(command.hashCode()).toString());
        super.execute(command);
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        String taskId = r == null ? null : Integer.valueOf(r.hashCode()).toString();
        if (taskId != null) {
            // event type 2: task finished
            monitor.trackEvent(taskId, System.currentTimeMillis(), 2);
            // Lowers the monitor's pending count and drops the stored enqueue time, so entries for
            // finished ids do not build up.
            monitor.pendingCount--;
            monitor.enqueueTimes.remove(taskId);
        }
    }

    public final <T> T runAndGet(Task<T> runnable) {
        int taskId = runnable.hashCode();

        @SuppressWarnings("UnnecessaryLocalVariable")
        T result = null;
        try {
            // submit wraps the lambda in a future and passes it through the overridden execute, so
            // the monitor tracks the future's hash code, not the Task's.
            Future<T> future = submit(() -> runnable.run());
            // Blocks the caller until the task finishes; if the task throws or the wait is
            // interrupted, the stack trace is printed and null is returned.
            result = future.get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result;
    }
}
