// Stand-in for sdk.whatfix.player.logger.WhatfixLogger (Whatfix SDK; not served): writes to the
// Android log.
package sdk.whatfix.player.logger;

import android.util.Log;

public final class WhatfixLogger {
    private WhatfixLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void printStackTrace(String tag, String where, Throwable throwable) {
        Log.e(tag, where, throwable);
    }
}
