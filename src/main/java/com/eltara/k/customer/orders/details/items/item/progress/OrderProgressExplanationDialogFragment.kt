/*
 * Shows how far one order item has got, broken into ticketed, batched and delivered quantities.
 * onViewCreated first binds seven views into Binding, then wires the OK button to
 * ProgressExplanationDismiss, then starts the presenter with the view model and the view lifecycle
 * owner. The presenter is created once per dialog instance, and the item id is captured at that
 * moment. Binding exists only while the view does, and getBinding throws outside that window.
 */
package com.eltara.k.customer.orders.details.items.item.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import dagger.android.support.DaggerDialogFragment
import app.activity.StringProvider
import app.display.QuantityFormatter
import app.orders.progress.OrderProgressExplanationScreen
import app.orders.progress.OrderProgressExplanationView
import app.orders.progress.ProgressExplanationDismiss
import app.orders2.OrderDetailsViewModel
import com.eltara.customer.app.ui.layouts.OrderProgress
import com.eltara.k.customer.R

/**
 * Explains the progress bar of an order item: how much of the ordered quantity is ticketed,
 * batched and delivered. Opened from the progress row of the item's page, whose item it shows.
 */
class OrderProgressExplanationDialogFragment : DaggerDialogFragment(), OrderProgressExplanationScreen {

    /**
     * The views the presenter's observer fills.
     */
    class Binding(
        @JvmField val orderedQuantity: TextView,
        @JvmField val ticketedProgress: OrderProgress,
        @JvmField val zeroTicketedQuantity: TextView,
        @JvmField val batchedProgress: OrderProgress,
        @JvmField val zeroBatchedQuantity: TextView,
        @JvmField val deliveredProgress: OrderProgress,
        @JvmField val zeroDeliveredQuantity: TextView,
    )

    /**
     * These must be injected before onViewCreated, because the presenter built there takes them.
     */
    lateinit var orderDetailsViewModel: OrderDetailsViewModel
    lateinit var quantityFormatter: QuantityFormatter
    lateinit var stringProvider: StringProvider

    /**
     * Set in onViewCreated and cleared in onDestroyView.
     */
    private var binding: Binding? = null
    /**
     * Built on first use and reused for the rest of this instance.
     */
    private var presenter: OrderProgressExplanationView? = null

    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * The item of the page that opened the dialog (its argument ORDER_ITEM_ID_KEY).
     */
    val selectedOrderItemId: String?
        get() = parentFragment?.arguments?.getString("ORDER_ITEM_ID_KEY") ?: orderDetailsViewModel.selectedOrderItemId

    fun getBinding(): Binding = binding ?: throw IllegalStateException("View is destroyed or not yet created")

    /**
     * The item id passed in is the parent page's argument, or else the view model's last selected
     * id. It is read only here, so a later selection does not reach this presenter.
     */
    fun getPresenter(): OrderProgressExplanationView =
        presenter ?: OrderProgressExplanationView(this, quantityFormatter, stringProvider, selectedOrderItemId).also { presenter = it }

    /**
     * Caches only found views; null when there is no view yet or no such id.
     */
    fun findCachedViewById(id: Int): View? {
        viewCache[id]?.let { return it }
        val view = view?.findViewById<View>(id) ?: return null
        viewCache[id] = view
        return view
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_order_progress_explanation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding takes non-null views, so all seven ids must exist in the layout or construction
        // throws.
        binding = Binding(
            view.findViewById(R.id.orderedQuantity),
            view.findViewById(R.id.ticketedProgress),
            view.findViewById(R.id.zeroTicketedQuantity),
            view.findViewById(R.id.batchedProgress),
            view.findViewById(R.id.zeroBatchedQuantity),
            view.findViewById(R.id.deliveredProgress),
            view.findViewById(R.id.zeroDeliveredQuantity),
        )
        // With no OK button in the layout, nothing is wired and no error occurs.
        view.findViewById<View>(R.id.progressExplanationOk)?.setOnClickListener { ProgressExplanationDismiss(this).invoke() }
        // Runs after binding is set, so the presenter's observer has views to fill; the view
        // lifecycle owner ends updates with the view.
        getPresenter().start(orderDetailsViewModel, viewLifecycleOwner)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on getBinding throws until a new view is created.
        binding = null
        viewCache.clear()
    }
}
