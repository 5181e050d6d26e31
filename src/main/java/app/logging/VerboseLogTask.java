package app.logging;

import com.instabug.library.logging.InstabugLog;

/**
 * Hands one report line at verbose level to the bug reporter's log; AppLogger runs it on the
 * database-logging executor.
 */
public final class VerboseLogTask implements Runnable {
    public final String report;

    public VerboseLogTask(String report) {
        this.report = report;
    }

    @Override
    public void run() {
        InstabugLog.v(report);
    }
}
