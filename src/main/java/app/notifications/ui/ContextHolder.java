/*
 * Holds an Android Context that cannot be null; the constructor rejects a null argument.
 */
package app.notifications.ui;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
