/*
 * Holds the ordered-by row of the order details, a text view and a divider, with the root layout
 * returned by getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Ordered-by row of the order details.
 */
public final class ViewHolderOrderDetailOrderedByBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View divider;
    public final TextView orderedBy;

    /**
     * Each argument goes unchanged into the field of the same name.
     */
    public ViewHolderOrderDetailOrderedByBinding(ConstraintLayout rootView, View divider, TextView orderedBy) {
        this.rootView = rootView;
        this.divider = divider;
        this.orderedBy = orderedBy;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
