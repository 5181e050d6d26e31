package com.eltara.k.customer.orders.details.items.item

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.activity.OrderItemDetailsObserver
import app.display.MixDisplayHelper
import app.display.OrderFormatter
import app.display.QuantityFormatter
import app.orders.actions.ItemActionListener
import app.orders.actions.OrderDetailOrderItemView
import app.orders.actions.OrderItemActionHandler
import app.orders2.OrderDetailsViewModel
import app.util2.DialogFactory
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter
import com.eltara.k.customer.R
import dagger.Lazy

/**
 * One page of the order details pager: the rows (progress, loads, schedule, mix ...) of the order
 * item named by the argument ORDER_ITEM_ID_KEY. The rows come from the order details state; taps
 * on them go to the OrderItemActionHandler.
 */
class OrderDetailOrderItemFragment : BaseFragment(), OrderDetailOrderItemView {

    lateinit var alertDialogBuilderWrapper: Lazy<DialogFactory>
    lateinit var orderDetailsViewModel: OrderDetailsViewModel
    lateinit var orderFormatter: OrderFormatter
    lateinit var mixDisplayHelper: MixDisplayHelper
    lateinit var quantityFormatter: QuantityFormatter
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Made by the observer of the details state on its first emission, then only fed new rows.
     */
    @JvmField
    var adapter: CommonBindingListAdapter<ItemActionListener>? = null

    private var presenter: OrderItemActionHandler? = null

    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    fun getPresenter(): ItemActionListener {
        return presenter ?: OrderItemActionHandler(
            this,
            orderFormatter,
            mixDisplayHelper,
            quantityFormatter,
            analyticsTracker,
            orderDetailsViewModel,
            arguments?.getString("ORDER_ITEM_ID_KEY")
        ).also { presenter = it }
    }

    fun getActionListener(): ItemActionListener = getPresenter()

    fun findCachedViewById(id: Int): View? {
        viewCache[id]?.let { return it }
        val view = view?.findViewById<View>(id) ?: return null
        viewCache[id] = view
        return view
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_detail_order_item, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderDetailsViewModel.orderDetailsState.observe(viewLifecycleOwner, OrderItemDetailsObserver(getPresenter() as OrderItemActionHandler))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The recycler view is gone with the view, so the next view gets a new adapter.
        adapter = null
        viewCache.clear()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
