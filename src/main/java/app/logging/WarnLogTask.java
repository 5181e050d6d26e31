package app.logging;

import com.instabug.library.logging.InstabugLog;

/**
 * Hands one report line at warn level to the bug reporter's log; AppLogger runs it on the
 * database-logging executor.
 */
public final class WarnLogTask implements Runnable {
    public final String report;

    public WarnLogTask(String report) {
        this.report = report;
    }

    @Override
    public void run() {
        InstabugLog.w(report);
    }
}
