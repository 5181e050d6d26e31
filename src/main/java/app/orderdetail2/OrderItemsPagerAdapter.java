/*
 * Supplies one OrderDetailOrderItemFragment page per entry in items to a ViewPager2, hosted by the
 * given fragment's child fragment manager and lifecycle. Each page learns its order item only
 * through the id placed in its arguments.
 */
package app.orderdetail2;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.eltara.k.customer.orders.details.items.item.OrderDetailOrderItemFragment;

import app.orders.request.OrderItem;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OrderItemsPagerAdapter extends FragmentStateAdapter {

    /**
     * Public and reassignable; getItemCount reads its current size on each call.
     */
    public List<OrderDetailsOrderItemUiObject> items;

    public OrderItemsPagerAdapter(List<OrderDetailsOrderItemUiObject> items, Fragment fragment) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public Fragment createFragment(int position) {
        // The id falls back to an empty string when the position is outside items, or when the
        // item, its order item or its id is null, so a page is still created.
        String str = "";
        OrderDetailsOrderItemUiObject item = CollectionsKt.getOrNull(this.items, position);
        if (item != null) {
            OrderItem orderItem = item.orderItem;
            if (orderItem != null) {
                if (orderItem.id != null) {
                    str = orderItem.id;
                }
            }
        }
        Intrinsics.checkNotNullParameter(str, "orderItemId");
        Fragment fragment = new OrderDetailOrderItemFragment();
        fragment.setArguments(BundleKt.bundleOf(new Pair<>("ORDER_ITEM_ID_KEY", str)));
        return fragment;
    }
}
