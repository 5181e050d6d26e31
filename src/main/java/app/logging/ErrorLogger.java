package app.logging;

import com.instabug.library.logging.InstabugLog;

/**
 * Error reports go to the bug reporter's log at once, on the caller's thread.
 */
public final class ErrorLogger {
    private ErrorLogger() {}

    public static void log(String report) {
        InstabugLog.e(report);
    }
}
