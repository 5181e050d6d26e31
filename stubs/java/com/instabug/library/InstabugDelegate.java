// Stand-in for com.instabug.library.InstabugDelegate (Instabug bug-reporting SDK; not served): the
// SDK core behind the built Instabug instance; it holds the application context.
package com.instabug.library;

import android.content.Context;

import java.util.Locale;

public final class InstabugDelegate {
    public final Context context;

    public InstabugDelegate(Context context) {
        this.context = context;
    }

    /** The locale the SDK's texts are in: the one set through the API, else the device's. */
    public Locale getLocale() {
        return Instabug.getLocale(context);
    }
}
