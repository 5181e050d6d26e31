/*
 * Stand-in for the bug-reporting SDK's log (com.instabug.library.logging.InstabugLog), which no
 * package registry serves: the SDK attaches these lines to bug reports. Bug reporting is not
 * rebuilt here, so the lines go to logcat only.
 */
package com.instabug.library.logging;

import android.util.Log;

public final class InstabugLog {
    private static final String TAG = "InstabugLog";

    private InstabugLog() {}

    public static void v(String message) { Log.v(TAG, message); }

    public static void d(String message) { Log.d(TAG, message); }

    public static void i(String message) { Log.i(TAG, message); }

    public static void w(String message) { Log.w(TAG, message); }

    public static void e(String message) { Log.e(TAG, message); }
}
