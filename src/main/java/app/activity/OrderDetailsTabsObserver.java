/*
 * Builds the order item pager and tabs on the order details fragment from each details emission.
 * The first emission with details installs an OrderItemsPagerAdapter, a page change callback and a
 * TabLayoutMediator, then selects the tab whose item id matches selectedOrderItemId and copies
 * that id to the view model. Later emissions find the adapter already in place, so they only call
 * onOrderItemSelected for the current tab and refresh the toolbar. Every emission with details
 * shows the tab strip only when there are at least two items.
 */
package app.activity;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.details.items.OrderDetailsFragment;
import app.orderdetail2.OrderDetailsOrderItemUiObject;
import app.orderdetail2.OrderDetailsUiObject;
import app.orderdetail2.OrderItemPageChangeCallback;
import app.orderdetail2.OrderItemTabConfigurator;
import app.orderdetail2.OrderItemsPagerAdapter;
import network.ViewState;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import androidx.lifecycle.Observer;

/**
 * Sets up the order item tabs of the order details screen. (Taken out of the shared MultiTypeObserver, where it was kind 17.)
 */
public final class OrderDetailsTabsObserver implements Observer {
    public final Object target;
    public final int kind;

    public OrderDetailsTabsObserver(OrderDetailsFragment target) { this.target = target; this.kind = 17; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 17: {
                OrderDetailsFragment fragment = (OrderDetailsFragment) this.target;
                ViewState detailsResult = (ViewState) data;
                if (detailsResult != null) {
                    OrderDetailsUiObject orderDetails = (OrderDetailsUiObject) detailsResult.getValue();
                    if (orderDetails != null) {
                        ViewPager2 viewPager = (ViewPager2) fragment.findCachedViewById(R.id.orderItemViewPager);
                        if (viewPager != null) {
                            // The adapter's type marks that setup is done; without this check,
                            // each emission would register one more callback and mediator.
                            if (!(viewPager.getAdapter() instanceof OrderItemsPagerAdapter)) {
                                List<OrderDetailsOrderItemUiObject> items = orderDetails.orderItemUiObjects;
                                // The pager adapter gets the item list from this emission, and
                                // later emissions do not pass new items to it.
                                viewPager.setAdapter(new OrderItemsPagerAdapter(items, fragment));
                                OrderItemPageChangeCallback callback = new OrderItemPageChangeCallback(fragment);
                                viewPager.registerOnPageChangeCallback(callback);
                                TabLayout tabLayout = (TabLayout) fragment.findCachedViewById(R.id.orderItemTabs);
                                ViewPager2 pager = (ViewPager2) fragment.findCachedViewById(R.id.orderItemViewPager);
                                OrderItemTabConfigurator configurator = new OrderItemTabConfigurator(viewPager, fragment, orderDetails);
                                // attach creates one tab per adapter page and keeps the selected
                                // tab and page in step, with the configurator setting up each tab.
                                new TabLayoutMediator(tabLayout, pager, configurator).attach();
                                int selectedOrderItemIndex = -1, i = 0;
                                // Searches fragment.getOrderItems(), not this emission's items,
                                // for the selected id. For example, ids a, b, c with b selected
                                // give index 1, and no match leaves the index at -1.
                                for (OrderDetailsOrderItemUiObject item : fragment.getOrderItems()) {
                                    if (Intrinsics.areEqual(item.orderItem.id, (String) fragment.selectedOrderItemId.getValue())) {
                                        selectedOrderItemIndex = i;
                                        break;
                                    }
                                    i++;
                                }
                                // With no match, no tab is selected here and the view model's
                                // selectedOrderItemId stays unchanged.
                                if (selectedOrderItemIndex >= 0) {
                                    TabLayout tabs = (TabLayout) fragment.findCachedViewById(R.id.orderItemTabs);
                                    if (tabs != null) {
                                        TabLayout.Tab tab = tabs.getTabAt(selectedOrderItemIndex);
                                        if (tab != null) { tabs.selectTab(tab, true); }
                                    }
                                    fragment.getViewModel().selectedOrderItemId = (String) fragment.selectedOrderItemId.getValue();
                                }
                            } else {
                                // The orderItemTabs view must exist at this point, because
                                // getSelectedTabPosition is called on it without a null check.
                                fragment.onOrderItemSelected(((TabLayout) fragment.findCachedViewById(R.id.orderItemTabs)).getSelectedTabPosition());
                                fragment.updateToolbar();
                            }
                        }
                        View tabLayout = (TabLayout) fragment.findCachedViewById(R.id.orderItemTabs);
                        // For example, one order item gives GONE and two or more give VISIBLE;
                        // this runs even when the pager view was not found.
                        tabLayout.setVisibility(orderDetails.orderItemUiObjects.size() > 1 ? View.VISIBLE : View.GONE);
                    }
                }
                break;
            }
        }
    }
}
