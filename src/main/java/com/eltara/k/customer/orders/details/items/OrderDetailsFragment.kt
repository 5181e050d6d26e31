/*
 * Keeps the order item tab strip and pager in step with one selected order item id. Each method
 * reads the item list fresh from the view model's details state, and tab i is always paired with
 * item i. The selected id is restored in onCreate from saved state or the launch arguments and
 * saved again in onSaveInstanceState. On selection it is also copied into the view model. Views
 * are found through a per-view cache that onDestroyView empties.
 */
package com.eltara.k.customer.orders.details.items

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import app.activity.OrderDetailsTabsObserver
import app.orderdetail2.OrderDetailsOrderItemUiObject
import app.orders2.OrderDetailsViewModel
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.customer.R
import com.google.android.material.tabs.TabLayout
import network.getValueOrNull
import kotlin.math.max
import kotlin.math.min

/**
 * The Details page of the order details: one tab and one page (OrderDetailOrderItemFragment) per
 * order item. The pager and tabs are built by the observer of the order details state.
 */
class OrderDetailsFragment : BaseFragment() {

    /**
     * Must be set before onViewCreated or any method that reads the items, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var orderDetailsViewModel: OrderDetailsViewModel

    val viewModel: OrderDetailsViewModel
        get() = orderDetailsViewModel

    /**
     * The item whose tab is selected; starts with the item the screen was opened for.
     */
    @JvmField
    val selectedOrderItemId = MutableLiveData<String?>()

    /**
     * Keyed by view id and holds only lookups that found a view.
     */
    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    val orderItemViewPager: ViewPager2?
        get() = findCachedViewById(R.id.orderItemViewPager) as? ViewPager2

    /**
     * A cached view wins; otherwise the current root is searched and only a found view is cached,
     * so a missing id or an absent root returns null and is searched again on the next call.
     */
    fun findCachedViewById(id: Int): View? {
        viewCache[id]?.let { return it }
        val view = view?.findViewById<View>(id) ?: return null
        viewCache[id] = view
        return view
    }

    /**
     * Empty when the state holds no details, so every getOrNull lookup by position below finds
     * nothing and skips.
     */
    fun getOrderItems(): List<OrderDetailsOrderItemUiObject> =
        orderDetailsViewModel.orderDetailsState.getValueOrNull()?.orderItemUiObjects ?: emptyList()

    /**
     * Tabs share the screen width; more than three items scroll.
     */
    fun getTabWidth(): Int {
        // The item count is clamped to 1..3, e.g. on a 1080 px wide screen: 0 items gives 1080 (no
        // division by zero), 2 give 540, 5 give 360, so tabs past the third lie off screen.
        val count = min(max(getOrderItems().size, 1), 3)
        return resources.displayMetrics.widthPixels / count
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps a value already set on this instance; otherwise a saved id wins over the launch
        // argument, so recreation keeps the tab the user picked.
        if (selectedOrderItemId.value == null) {
            selectedOrderItemId.value = savedInstanceState?.getString("EXTRA_ORDER_ITEM_ID")
                ?: arguments?.getString("EXTRA_ORDER_ITEM_ID")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedViewById(R.id.orderItemTabs) as? TabLayout)?.tabMode = TabLayout.MODE_SCROLLABLE
        // Bound to the view's lifecycle, so updates stop with the view and each new view registers
        // its own observer.
        orderDetailsViewModel.orderDetailsState.observe(viewLifecycleOwner, OrderDetailsTabsObserver(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Same key that onCreate reads back.
        outState.putString("EXTRA_ORDER_ITEM_ID", selectedOrderItemId.value)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy; without this the next view would be
        // handed stale views.
        viewCache.clear()
    }

    /**
     * Shows the page of the given tab and remembers its item.
     */
    fun onOrderItemSelected(position: Int) {
        // A position with no item, e.g. a tab left from an older list, changes nothing.
        val item = getOrderItems().getOrNull(position) ?: return
        selectedOrderItemId.value = item.orderItem.id
        // The progress explanation dialog falls back to this copy when its parent page has no item
        // argument.
        orderDetailsViewModel.selectedOrderItemId = item.orderItem.id
        val pager = orderItemViewPager
        // Skips setting a page the pager already shows.
        if (pager != null && pager.currentItem != position) {
            pager.currentItem = position
        }
        updateTabStyles(position)
    }

    fun updateToolbar() {
        // TabLayout reports -1 when no tab is selected; max lifts that to 0, and a missing tab
        // layout also gives 0, so the first tab gets the selected style.
        val position = (findCachedViewById(R.id.orderItemTabs) as? TabLayout)?.selectedTabPosition ?: INITIAL_TAB_INDEX
        updateTabStyles(max(position, INITIAL_TAB_INDEX))
        updateUnreadIndicators()
    }

    /**
     * The selected tab shows its selected icon and a bold title.
     */
    fun updateTabStyles(position: Int) {
        val tabs = findCachedViewById(R.id.orderItemTabs) as? TabLayout ?: return
        val items = getOrderItems()
        // Tabs without a matching item or without a custom title view are skipped, not failed.
        for (i in 0 until tabs.tabCount) {
            val item = items.getOrNull(i) ?: continue
            val title = tabs.getTabAt(i)?.customView?.findViewById<TextView>(R.id.title) ?: continue
            val selected = i == position
            val icon = if (selected) item.selectedTabIcon else item.tabIcon
            // The icon goes at the start of the title; the zeros mean no drawable on the other
            // sides.
            title.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            title.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /**
     * Marks the tabs of items with unread news with a dot after the title.
     */
    fun updateUnreadIndicators() {
        val tabs = findCachedViewById(R.id.orderItemTabs) as? TabLayout ?: return
        val items = getOrderItems()
        for (i in 0 until tabs.tabCount) {
            val item = items.getOrNull(i) ?: continue
            val title = tabs.getTabAt(i)?.customView?.findViewById<TextView>(R.id.title) ?: continue
            // Text is rebuilt from tabTitle each time, so repeated calls never add a second dot.
            title.text = if (item.showUnreadMessageIndicator) item.tabTitle + " \u2022" else item.tabTitle
        }
    }

    companion object {
        const val INITIAL_TAB_INDEX = 0
    }
}
