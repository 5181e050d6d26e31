/*
 * Shared click listeners that close the dialog they belong to. The type field picks a switch
 * branch, and every branch only calls dismiss, including the default, which covers 6 and any other
 * value.
 */
package app.navigation.menu;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * One reusable instance per dialog use, told apart only by a type value from 0 to 6. They
     * carry no state beyond that value, so one instance can serve any number of dialogs of that
     * kind.
     */
    public static final DismissDialogListener DISMISS_CLEAR_NOTIFICATIONS = new DismissDialogListener(0);
    public static final DismissDialogListener DISMISS_ADDRESS_CHOOSER = new DismissDialogListener(1);
    public static final DismissDialogListener DISMISS_ADDRESS_LIST = new DismissDialogListener(2);
    public static final DismissDialogListener DISMISS_ADDRESS_MAP = new DismissDialogListener(3);
    public static final DismissDialogListener DISMISS_ORDER_ITEMS = new DismissDialogListener(4);
    public static final DismissDialogListener DISMISS_ORDER_LOGISTICS = new DismissDialogListener(5);
    public static final DismissDialogListener DISMISS_ORDER_SUMMARY = new DismissDialogListener(6);

    public final int type;

    public DismissDialogListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (type) {
            case 0: {
                // Only the type 0 branch checks the dialog first. It throws an exception naming
                // the "dialog" parameter instead of failing inside the dismiss call.
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                dialog.dismiss();
                break;
            }
            case 3: {
                dialog.dismiss();
                break;
            }
            case 4: {
                dialog.dismiss();
                break;
            }
            case 5: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
            }
        }
    }

}
