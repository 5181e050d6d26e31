/*
 * Holds an Android Context in a final field so it can be passed around as one object.
 */
package app.notifications;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
