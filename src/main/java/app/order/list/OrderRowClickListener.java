package app.order.list;

import android.view.View;

import adapters.ViewBinder;

/**
 * Click on an order row or an order item row of the order list: hands the row to the list's
 * binder (the list presenter). Moved out of the merged app.legal.ItemClickListener (its kinds 2
 * and 3), so the order list does not wait on that class's other screens.
 */
public final class OrderRowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object listener;
    public final Object item;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2: {
                ViewBinder binder = (ViewBinder) this.listener;
                OrderItemListItem orderItem = (OrderItemListItem) this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderItem, "$item");
                if (binder != null) {
                    binder.bindViews(orderItem);
                }
                return;
            }
            default: {
                ViewBinder binder = (ViewBinder) this.listener;
                OrderListItem orderItem = (OrderListItem) this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderItem, "$item");
                if (binder != null) {
                    binder.bindViews(orderItem);
                }
                return;
            }
        }
    }

    public OrderRowClickListener(ViewBinder listener, OrderItemListItem item) {
        this.kind = 2;
        this.listener = listener;
        this.item = item;
    }

    public OrderRowClickListener(ViewBinder listener, OrderListItem item) {
        this.kind = 3;
        this.listener = listener;
        this.item = item;
    }
}
