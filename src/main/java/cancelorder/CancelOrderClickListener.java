package cancelorder;

import android.content.DialogInterface;

import com.eltara.k.customer.orders.details.overview.OrderOverviewFragment;

/**
 * Positive button of the "cancel this order?" dialog: cancels the shown order. The result arrives
 * through the view model's cancelOrderState, which the overview observes.
 */
public final class CancelOrderClickListener implements DialogInterface.OnClickListener {
    public final OrderOverviewFragment fragment;

    public CancelOrderClickListener(OrderOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.getOrderDetailsViewModel().cancelOrder();
        dialog.dismiss();
    }
}
