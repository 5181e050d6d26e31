// Stand-in for com.instabug.library.SdkState (Instabug SDK; not served): whether the SDK has been
// built, and the application context it was built with.
package com.instabug.library;

import android.content.Context;

public final class SdkState {
    /** Set when the SDK is built (Instabug.Builder.build). */
    public static volatile Context applicationContext;

    private SdkState() {
    }

    public static boolean isInitialized() {
        return Instabug.isBuilt() && applicationContext != null;
    }
}
