/*
 * Runs after an order is placed. It refreshes repository data, updates the order's address with
 * the delivery-slot result, resets the form, may set a search query, then opens the current-orders
 * screen. As a suspend function of CoroutineScope it can be passed as a callback; the scope is
 * ignored.
 */
package app.order.summary

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import app.utils.AnnouncementDao
import app.orders.request.Order
import app.util2.AppLogger
import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity

class PlaceOrderSuccessHandler(
    private val presenter: CreateOrderSummaryPresenter,
    private val order: Order?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handle()

    suspend fun handle() {
        presenter.summaryRepository.refresh()

        // With a null order the address update is skipped, and no search query is set below.
        order?.let {
            order ->

            val hasDeliverySlots = presenter.validateDeliverySlots(order)
            presenter.summaryRepository.updateOrderAddress(order, hasDeliverySlots)
        }

        AppLogger.debug(
            "UI",
            "Creating new order succeeded!"
        )

        presenter.summaryRepository.apply {
            refreshList()
            resetForm()
            clearSelection()
            loadData()
        }

        // The query is set only when the order's job site id is among the selected site ids; null
        // settings count as an empty list.
        val queryText = order?.jobSiteId
        if (queryText != null
            && queryText in presenter.summaryRepository.getSettings()?.selectedSiteIds.orEmpty()
        ) {
            presenter.summaryRepository.setSearchQuery(queryText)
        }

        // The view must be a CreateOrderSummaryFragment, or this cast throws.
        val fragment = presenter.view as CreateOrderSummaryFragment
        val intent = Intent(fragment.activity, CurrentOrdersActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // If the fragment has no activity, nothing is started; CLEAR_TOP removes activities above
        // an existing CurrentOrdersActivity.
        fragment.activity?.startActivity(intent)
    }
}
