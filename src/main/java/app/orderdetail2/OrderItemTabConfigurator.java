/*
 * Builds the custom view for each tab when a TabLayoutMediator links the tab layout to the order
 * item pager. Each tab is inflated from view_tab_order_item, sized to the fragment's tab width and
 * titled from the matching OrderDetailsOrderItemUiObject in the order details captured at
 * construction.
 */
package app.orderdetail2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.details.items.OrderDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OrderItemTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final ViewPager2 viewPager;

    public final OrderDetailsFragment orderDetailsFragment;

    public final OrderDetailsUiObject orderDetails;

    public OrderItemTabConfigurator(ViewPager2 $viewPager, OrderDetailsFragment $orderDetailsFragment,
            OrderDetailsUiObject $orderDetails) {
        super();
        this.viewPager = $viewPager;
        this.orderDetailsFragment = $orderDetailsFragment;
        this.orderDetails = $orderDetails;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        ViewGroup this_this = this.viewPager;
        OrderDetailsFragment orderDetailsFragment = this.orderDetailsFragment;
        OrderDetailsUiObject orderDetails = this.orderDetails;
        int initialTabIndex = OrderDetailsFragment.INITIAL_TAB_INDEX;
        Intrinsics.checkNotNullParameter(this_this, "$this_apply");
        Intrinsics.checkNotNullParameter(orderDetailsFragment, "this$0");
        // The view pager serves as parent only for layout parameters; attachToRoot is false
        // because setCustomView adds the view to the tab.
        View inflate = LayoutInflater.from(this_this.getContext()).inflate(R.layout.view_tab_order_item, this_this, false);
        TextView textView = (TextView) inflate.findViewById(R.id.title);
        if (textView != null) {
            // Setting both the minimum and the maximum width to getTabWidth gives every tab title
            // the same fixed width.
            textView.setMinWidth(orderDetailsFragment.getTabWidth());
        }
        TextView textView2 = (TextView) inflate.findViewById(R.id.title);
        if (textView2 != null) {
            textView2.setMaxWidth(orderDetailsFragment.getTabWidth());
        }
        TextView textView3 = (TextView) inflate.findViewById(R.id.title);
        if (textView3 != null) {
            // position indexes orderItemUiObjects directly, so the mediator's tab count must not
            // exceed that list's size, or get throws IndexOutOfBoundsException.
            textView3.setText((CharSequence) orderDetails.orderItemUiObjects.get(position).tabTitle);
        }
        tab.setCustomView(inflate);
    }
}
