/*
 * Runnable that applies an order item's progress-bar info to a target view cast to OrderProgress.
 * It passes the negation of the stored expanded flag as the second argument.
 */
package app.order.list;

import android.view.View;

import com.eltara.customer.app.ui.layouts.OrderProgress;

public final class OrderProgressUpdater implements Runnable {
    public final boolean expanded;
    public final OrderItemListItem item;
    public final View target;

    @Override
    public final void run() {
        ((OrderProgress) this.target).setProgressBarInfo(this.item.progressBarInfo, !this.expanded);
    }

    public OrderProgressUpdater(View view, OrderItemListItem orderItemListItem, boolean z) {
        this.target = view;
        this.item = orderItemListItem;
        this.expanded = z;
    }
}
