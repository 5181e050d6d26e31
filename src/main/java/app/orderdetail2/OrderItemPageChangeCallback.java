/*
 * Keeps the order details view model's selected order item in step with the ViewPager2 page the
 * user lands on, then refreshes the fragment's tab styles and unread indicators. The selected id
 * is looked up by page position in the current orderDetailsState value.
 */
package app.orderdetail2;

import androidx.viewpager2.widget.ViewPager2;

import app.orders.request.OrderItem;

import com.eltara.k.customer.orders.details.items.OrderDetailsFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import network.LiveDataResultKt;

public final class OrderItemPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final OrderDetailsFragment fragment;

    public OrderItemPageChangeCallback(OrderDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Any missing link skips the selection update but still falls through to the tab refresh
        // below: no state value, no item list, a position out of range, no order item or no id.
        OrderDetailsUiObject orderDetails = LiveDataResultKt.getValueOrNull(this.fragment.getOrderDetailsViewModel().orderDetailsState);
        if (orderDetails != null) {
            List<OrderDetailsOrderItemUiObject> list2 = orderDetails.orderItemUiObjects;
            if (list2 != null) {
                OrderDetailsOrderItemUiObject curOrderItem = CollectionsKt.getOrNull(list2, position);
                if (curOrderItem != null) {
                    OrderItem orderItem = curOrderItem.orderItem;
                    if (orderItem != null) {
                        String nId = orderItem.id;
                        if (nId != null) {
                            OrderDetailsFragment fragment = this.fragment;
                            // Only a different id causes a change, so reselecting the same item
                            // keeps the current selection; clearSelectedOrderItem runs before the
                            // new id is stored.
                            if (!Intrinsics.areEqual(nId, fragment.getOrderDetailsViewModel().selectedOrderItemId)) {
                                fragment.getOrderDetailsViewModel().clearSelectedOrderItem();
                                fragment.getOrderDetailsViewModel().selectedOrderItemId = nId;
                            }
                        }
                    }
                }
            }
        }
        this.fragment.updateTabStyles(position);
        this.fragment.updateUnreadIndicators();
    }
}
