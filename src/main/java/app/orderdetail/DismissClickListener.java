/*
 * Shared dialog button listener whose preset instances differ only by variant; every branch
 * dismisses the dialog it was clicked in, so all presets behave the same when pressed.
 */
package app.orderdetail;

import android.content.DialogInterface;

import com.eltara.k.common.payload.ticket.paper.TelnoRioFragment;
import com.eltara.k.customer.orders.details.items.item.OrderDetailOrderItemFragment;
import com.eltara.k.customer.orders.details.overview.OrderOverviewFragment;

import kotlin.reflect.KProperty;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener DISMISS_PAPER_TICKET = new DismissClickListener(0);
    public static final DismissClickListener DISMISS_ORDER_ITEM = new DismissClickListener(1);
    public static final DismissClickListener DISMISS_OVERVIEW = new DismissClickListener(2);
    /**
     * Chooses the branch in onClick: 0 and 1 have their own cases, and 2 or any other value takes
     * the default.
     */
    public final int variant;

    public DismissClickListener(int i) {
        this.variant = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.variant) {
            case 0:
                KProperty[] kPropertyArr = TelnoRioFragment.$$delegatedProperties;
                dialog.dismiss();
                return;
            case 1:
                int initialValue = OrderDetailOrderItemFragment.INITIAL_VALUE;
                dialog.dismiss();
                return;
            default:
                OrderOverviewFragment.Companion companion2 = OrderOverviewFragment.Companion;
                dialog.dismiss();
                return;
        }
    }
}
