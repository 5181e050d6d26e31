package app.logging;

import com.instabug.library.logging.InstabugLog;

/**
 * Hands one report line at info level to the bug reporter's log; AppLogger runs it on the
 * database-logging executor.
 */
public final class InfoLogTask implements Runnable {
    public final String report;

    public InfoLogTask(String report) {
        this.report = report;
    }

    @Override
    public void run() {
        InstabugLog.i(report);
    }
}
