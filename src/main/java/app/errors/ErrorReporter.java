package app.errors;

import android.util.Log;

/**
 * Records a non-fatal error with a message describing where it happened.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void reportError(Throwable throwable, String message) {
        Log.e("ErrorReporter", String.valueOf(message), throwable);
    }
}
