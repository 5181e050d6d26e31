/*
 * View binding for an order-item summary that keeps its root layout and value text; getRoot
 * returns the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OrderItemSummaryBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootLayout;

    public final TextView valueView;


    /**
     * The third view is accepted but not kept.
     */
    public OrderItemSummaryBinding(ConstraintLayout rootLayout, TextView valueView, View view) {
        this.rootLayout = rootLayout;
        this.valueView = valueView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

}
