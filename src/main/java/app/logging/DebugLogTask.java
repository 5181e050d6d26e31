package app.logging;

import com.instabug.library.logging.InstabugLog;

/**
 * Hands one report line at debug level to the bug reporter's log; AppLogger runs it on the
 * database-logging executor.
 */
public final class DebugLogTask implements Runnable {
    public final String report;

    public DebugLogTask(String report) {
        this.report = report;
    }

    @Override
    public void run() {
        InstabugLog.d(report);
    }
}
