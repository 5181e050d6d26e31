/*
 * Static wrappers over android.util.Log at debug, verbose, warn and error levels; log and debug
 * both write at debug level.
 */
package app.logging;

import android.util.Log;

/**
 * Static log helper of the SDK tasks: one call per message, tag first.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String message) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        // Log.e appends the throwable's stack trace to the entry.
        Log.e(tag, String.valueOf(message), throwable);
    }
}
