// Stand-in for com.instabug.library.InstabugContextHolder (Instabug SDK; not served): the
// application context the SDK was built with.
package com.instabug.library;

import android.content.Context;

public final class InstabugContextHolder {
    /** Set when the SDK is built (Instabug.Builder.build). */
    public static volatile Context applicationContext;

    private InstabugContextHolder() {
    }
}
