/*
 * View binding for an order-item row that keeps its root layout, title, one divider view and icon;
 * getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OrderItemBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    public final View divider;

    public final ImageView iconView;


    /**
     * Only the first of the two plain views is kept, as divider; the second view and the last two
     * text views are not stored.
     */
    public OrderItemBinding(ConstraintLayout rootLayout, TextView titleView, View view, View view2, ImageView iconView, TextView subtitleView, TextView hintView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.divider = view;
        this.iconView = iconView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

}
