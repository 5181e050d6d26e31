/*
 * Holds the views of the delivery date row: the header text, a reservation info text and a
 * paperless image. The constructor stores each as given, and getRoot returns the ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Delivery date row of the order details; text is the date header.
 */
public final class ViewHolderOrderDetailDateItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView text;
    public final TextView orderReservationInfo;
    /**
     * An ImageView, so its state is shown through its visibility or the drawable set on it.
     */
    public final ImageView paperless;

    public ViewHolderOrderDetailDateItemBinding(ConstraintLayout rootView, TextView text, TextView orderReservationInfo, ImageView paperless) {
        this.rootView = rootView;
        this.text = text;
        this.orderReservationInfo = orderReservationInfo;
        this.paperless = paperless;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
