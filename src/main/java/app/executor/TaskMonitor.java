package app.executor;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Task monitor of MonitoredExecutor: records when each task (keyed by the string form of its hash
 * code) was enqueued and started, and logs a task that waited longer than dequeueThreshold
 * milliseconds to start or ran longer than completionThreshold milliseconds. A threshold of 0
 * turns that check off.
 */
public final class TaskMonitor {
    public static final int EVENT_STARTED = 1;
    public static final int EVENT_FINISHED = 2;

    public final long dequeueThreshold;
    public final long completionThreshold;
    /** Tasks enqueued and not yet finished; the executor decrements it after each task. */
    public int pendingCount;
    /** Enqueue time per task key; the executor removes the entry after the task ran. */
    public final Map<String, Long> enqueueTimes = new ConcurrentHashMap<>();
    public final Map<String, Long> startTimes = new ConcurrentHashMap<>();

    public TaskMonitor(long dequeueThreshold, long completionThreshold) {
        this.dequeueThreshold = dequeueThreshold;
        this.completionThreshold = completionThreshold;
    }

    public void trackEnqueue(String taskId) {
        if (taskId == null) {
            return;
        }
        pendingCount++;
        enqueueTimes.put(taskId, System.currentTimeMillis());
    }

    public void trackEvent(String taskId, long timeMillis, int eventType) {
        if (taskId == null) {
            return;
        }
        if (eventType == EVENT_STARTED) {
            Long enqueuedAt = enqueueTimes.get(taskId);
            startTimes.put(taskId, timeMillis);
            if (enqueuedAt != null && dequeueThreshold > 0 && timeMillis - enqueuedAt > dequeueThreshold) {
                Log.w("MonitoredExecutor", "Task " + taskId + " waited " + (timeMillis - enqueuedAt)
                        + " ms to start; " + pendingCount + " tasks pending");
            }
        } else if (eventType == EVENT_FINISHED) {
            Long startedAt = startTimes.remove(taskId);
            if (startedAt != null && completionThreshold > 0 && timeMillis - startedAt > completionThreshold) {
                Log.w("MonitoredExecutor", "Task " + taskId + " ran for " + (timeMillis - startedAt) + " ms");
            }
        }
    }
}
