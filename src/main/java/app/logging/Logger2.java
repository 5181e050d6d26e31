package app.logging;

import android.util.Log;

/**
 * Static log facade used by the SDK-side helpers. A tag may be a String, a Class (its simple
 * name is used) or any object (its class's simple name is used).
 */
public final class Logger2 {

    private Logger2() {
    }

    /**
     * Resolves a log tag. A null tag becomes "Logger2". The String check runs before the generic
     * fallback, so a String tag is used as given instead of becoming "String". For example,
     * passing an ArrayList instance gives "ArrayList".
     */
    public static String tagOf(Object tag) {
        if (tag == null) {
            return "Logger2";
        }
        if (tag instanceof String) {
            return (String) tag;
        }
        // Checked before the fallback; otherwise a Class tag would resolve to "Class" instead of
        // the simple name of the class it stands for.
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        return tag.getClass().getSimpleName();
    }

    /**
     * Skips tagOf and String.valueOf: the tag goes straight to Log, and a null message is joined
     * by concatenation as "API call: null".
     */
    public static void apiCall(String tag, String message) {
        Log.d(tag, "API call: " + message);
    }

    /**
     * Passing the message through String.valueOf hands Log the text "null" rather than a null
     * reference.
     */
    public static void log(Object tag, String message) {
        Log.d(tagOf(tag), String.valueOf(message));
    }

    /**
     * Unlike the Object-tag methods, the tag is not passed through tagOf, so it reaches Log
     * unchanged.
     */
    public static void logTagged(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logMessage(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void d(Object tag, String message) {
        Log.d(tagOf(tag), String.valueOf(message));
    }

    /**
     * Log receives the throwable as a separate argument and appends its stack trace to the entry.
     */
    public static void d(Object tag, String message, Throwable throwable) {
        Log.d(tagOf(tag), String.valueOf(message), throwable);
    }

    public static void debug(Object tag, String message) {
        Log.d(tagOf(tag), String.valueOf(message));
    }

    public static void i(Object tag, String message) {
        Log.i(tagOf(tag), String.valueOf(message));
    }

    public static void info(Object tag, String message) {
        Log.i(tagOf(tag), String.valueOf(message));
    }

    /**
     * The only method here that writes at verbose priority.
     */
    public static void verbose(Object tag, String message) {
        Log.v(tagOf(tag), String.valueOf(message));
    }

    public static void w(Object tag, String message) {
        Log.w(tagOf(tag), String.valueOf(message));
    }

    public static void warn(Object tag, String message) {
        Log.w(tagOf(tag), String.valueOf(message));
    }

    public static void e(Object tag, String message) {
        Log.e(tagOf(tag), String.valueOf(message));
    }

    public static void e(Object tag, String message, Throwable throwable) {
        Log.e(tagOf(tag), String.valueOf(message), throwable);
    }

    public static void error(Object tag, String message) {
        Log.e(tagOf(tag), String.valueOf(message));
    }

    public static void error(Object tag, String message, Throwable throwable) {
        Log.e(tagOf(tag), String.valueOf(message), throwable);
    }

    public static void logError(Object tag, String message) {
        Log.e(tagOf(tag), String.valueOf(message));
    }

    public static void logError(Object tag, String message, Throwable throwable) {
        Log.e(tagOf(tag), String.valueOf(message), throwable);
    }

    public static void exception(Object tag, String message, Throwable throwable) {
        Log.e(tagOf(tag), String.valueOf(message), throwable);
    }

    /**
     * Takes the throwable first and always uses the fixed tag "Logger2", the same value tagOf uses
     * for a null tag.
     */
    public static void logException(Throwable throwable, String message) {
        Log.e("Logger2", String.valueOf(message), throwable);
    }

    public static void logThrowable(Throwable throwable, String message) {
        Log.e("Logger2", String.valueOf(message), throwable);
    }
}
