/*
 * Dialog click listener that dismisses the dialog on any button. There are two shared instances,
 * customOrderDismiss with type 0 and itemOrderDismiss with type 1, and both branches of onClick
 * end in dismiss.
 */
package app.orders.fields;

import android.content.DialogInterface;

import com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment;

import kotlin.reflect.KProperty;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public DismissClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        switch(type) {
            case 0:
                int fieldsDefault = CreateOrderCustomOrderFieldsFragment.DEFAULT_INT;
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }

    /**
     * An instance holds no state beyond its type, so one shared object per type serves every
     * dialog.
     */
    public static final DismissClickListener customOrderDismiss = new DismissClickListener(0);
    public static final DismissClickListener itemOrderDismiss = new DismissClickListener(1);
}
