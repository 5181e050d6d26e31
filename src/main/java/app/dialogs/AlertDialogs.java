/*
 * Builds and shows AlertDialogs in the app's dialog style. buildAlertDialog assembles the dialog
 * and styles its buttons once it is shown. The show helpers fill in defaults, build through it,
 * and skip showing when the activity is finishing.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.util.MiscUtils;

import features.FeatureSettings;

import com.eltara.k.customer.R;

public class AlertDialogs {
    /**
     * A null text leaves out that button or the title; the message is always set.
     */
    public static AlertDialog buildAlertDialog(Context context, String title, String message, String positiveBtnText, String negativeBtnText, boolean isCancelable, final String positiveDescription, final String negativeDescription, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.InstabugDialogStyle);
        builder.setMessage(message);
        if (positiveBtnText != null) {
            builder.setPositiveButton(positiveBtnText, okListener);
        }
        if (title != null) {
            builder.setTitle(title);
        }
        if (negativeBtnText != null) {
            builder.setNegativeButton(negativeBtnText, cancelListener);
        }
        final AlertDialog dialog = builder.create();
        // Button styling waits for onShow because AlertDialog creates its buttons only when it is
        // shown. -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, and both take
        // their color from FeatureSettings. Content descriptions are applied only when the
        // accessibility check passes.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(-1).setTextColor(FeatureSettings.getButtonColor());
                dialog.getButton(-2).setTextColor(FeatureSettings.getButtonColor());
                if (MiscUtils.isAccessibilityEnabled()) {
                    dialog.getButton(-1).setContentDescription(positiveDescription);
                    dialog.getButton(-2).setContentDescription(negativeDescription);
                }
            }
        });
        dialog.setCancelable(isCancelable);
        return dialog;
    }

    /**
     * Shows a cancelable dialog with only the positive button and the ok listener, and with empty
     * content descriptions.
     */
    public static void showSimpleDialog(Activity activity, String title, String message, String positiveBtnText, String negativeBtnText, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        showDialog(activity, title, message, positiveBtnText, null, "", "", ok, null);
    }

    public static void showDialog(Activity activity, String title, String message, String positiveBtnText, String negativeBtnText, String positiveDescription, String negativeDescription, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        Dialog dialog = buildAlertDialog(activity, title, message, positiveBtnText, negativeBtnText, true, positiveDescription, negativeDescription, ok, cancel);
        // A finishing activity can no longer host a dialog window, so in that case the dialog is
        // built but not shown.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Works like showDialog, but the caller picks whether the dialog is cancelable, and both
     * content descriptions are empty.
     */
    public static void showCancelableDialog(Activity activity, String title, String message, String positiveBtnText, String negativeBtnText, boolean isCancelable, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        Dialog dialog = buildAlertDialog(activity, title, message, positiveBtnText, negativeBtnText, isCancelable, "", "", ok, cancel);
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
