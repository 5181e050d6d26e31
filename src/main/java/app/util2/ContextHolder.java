/*
 * Keeps the single Context passed at construction in a final field.
 */
package app.util2;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
