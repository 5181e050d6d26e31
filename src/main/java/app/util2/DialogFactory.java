package app.util2;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class DialogFactory {
    /**
     * Bit 2 of defaultsMask means no theme was passed, so theme 0 is used.
     */
    public static AlertDialog.Builder create$default(DialogFactory dialogFactory, Context context, int themeResId, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            themeResId = 0;
        }
        return new AlertDialog.Builder(context, themeResId);
    }
}
