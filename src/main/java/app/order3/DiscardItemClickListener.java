package app.order3;

import android.content.DialogInterface;

import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;

/**
 * "Discard" of the order item's discard-changes dialog: the changes are dropped and the item
 * screen closes, as it does without changes.
 */
public final class DiscardItemClickListener implements DialogInterface.OnClickListener {
    public final CreateOrderItemFragment fragment;

    public DiscardItemClickListener(CreateOrderItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getNavController().popBackStack();
    }
}
