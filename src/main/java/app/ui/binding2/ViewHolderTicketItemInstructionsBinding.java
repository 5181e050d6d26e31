/*
 * Holds the single text view of the delivery instructions row, under the field name titleText,
 * with the root layout returned by getRoot.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Delivery instructions row; titleText is ticketDeliveryInstructionsValue.
 */
public final class ViewHolderTicketItemInstructionsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView titleText;

    /**
     * Stores both references unchanged.
     */
    public ViewHolderTicketItemInstructionsBinding(ConstraintLayout rootView, TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    /**
     * Returns the same object as rootView.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
