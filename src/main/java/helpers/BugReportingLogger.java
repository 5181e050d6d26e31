package helpers;

import android.util.Log;

/**
 * Log calls of the bug-reporting screens: a tag and a message, and for failures the throwable.
 */
public final class BugReportingLogger {

    private BugReportingLogger() {
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
