/*
 * Bundles the eleven views of an order card in the order lists, so code that binds an order writes
 * the address, reference, orderer, status text and icon, counters and indicators through these
 * fields. It keeps two ConstraintLayouts: rootView, which getRoot returns, and cardViewOrderList,
 * which the constructor stores from its own argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Order card of the order lists.
 */
public final class ViewHolderOrderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView address;
    public final TextView badgeNumber;
    public final ConstraintLayout cardViewOrderList;
    public final LinearLayout expandable;
    public final TextView newOrder;
    public final TextView orderReference;
    public final TextView orderedBy;
    public final TextView status;
    public final ImageView statusIcon;
    public final TextView unreadIndicator;

    /**
     * Every parameter is stored unchanged in the field with its name.
     */
    public ViewHolderOrderBinding(ConstraintLayout rootView, TextView address, TextView badgeNumber, ConstraintLayout cardViewOrderList, LinearLayout expandable, TextView newOrder, TextView orderReference, TextView orderedBy, TextView status, ImageView statusIcon, TextView unreadIndicator) {
        this.rootView = rootView;
        this.address = address;
        this.badgeNumber = badgeNumber;
        this.cardViewOrderList = cardViewOrderList;
        this.expandable = expandable;
        this.newOrder = newOrder;
        this.orderReference = orderReference;
        this.orderedBy = orderedBy;
        this.status = status;
        this.statusIcon = statusIcon;
        this.unreadIndicator = unreadIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
