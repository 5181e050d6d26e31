// Stand-in for com.instabug.library.util.TaskDebouncer (Instabug SDK; not served): runs a task at
// most once per interval; calls inside the interval are dropped.
package com.instabug.library.util;

public class TaskDebouncer {
    private final long intervalMillis;
    private long lastRunMillis;

    public TaskDebouncer(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void debounce(Runnable task) {
        long now = System.currentTimeMillis();
        synchronized (this) {
            if (lastRunMillis != 0L && now - lastRunMillis < intervalMillis) {
                return;
            }
            lastRunMillis = now;
        }
        task.run();
    }

    public synchronized void resetLastRun() {
        lastRunMillis = 0L;
    }
}
