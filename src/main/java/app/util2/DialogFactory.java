/*
 * Creates AlertDialog builders, routing both create overloads through one static helper whose
 * bitmask marks omitted arguments.
 */
package app.util2;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class DialogFactory {
    public static AlertDialog.Builder create$default(DialogFactory dialogFactory, Context context, int themeResId, int defaultsMask) {
        // Bit 2 marks the theme as omitted and forces it to 0. For example, create(context) passes
        // mask 2, while create(context, t) passes mask 0 and keeps t.
        if ((defaultsMask & 2) != 0) {
            themeResId = 0;
        }
        return new AlertDialog.Builder(context, themeResId);
    }

    public AlertDialog.Builder create(Context context, int themeResId) {
        return create$default(this, context, themeResId, 0);
    }

    /**
     * A builder with the default theme (0).
     */
    public AlertDialog.Builder create(Context context) {
        return create$default(this, context, 0, 2);
    }
}
