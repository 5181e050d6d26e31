package reporting;

import android.util.Log;

/**
 * Reports a caught exception as a non-fatal, with a message that says what failed.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable throwable, String message) {
        Log.e("ErrorReporter", message, throwable);
    }
}
