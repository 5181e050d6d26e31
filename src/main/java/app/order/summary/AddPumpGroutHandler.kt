/*
 * Looks up a grout item for the order's job site, then opens the order-item editor on a new item
 * built from it. A null lookup result hides loading, shows a network or error message and stops
 * without navigating.
 */
package app.order.summary

import androidx.core.os.bundleOf
import app.orders.request.OrderItem
import app.orders.request.OrderItemSettings
import com.eltara.k.customer.R
import java.math.BigDecimal
import java.util.UUID

class AddPumpGroutHandler(
    private val presenter: CreateOrderSummaryPresenter,
    private val item: OrderItem
) {
    suspend fun handle() {
        val site = presenter.orderModel.jobSite.value
        // A null result means no grout was found. Loading is hidden, then the network issue shows
        // when online or an error when offline, and returns without navigating.
        val grout = presenter.summaryRepository.loadAddressSuggestions(site) {
            presenter.view.showLoading()
        } ?: run {
            presenter.view.hideLoading()
            if (presenter.networkStateHelper.isOnline()) {
                presenter.view.showNetworkIssue()
            } else {
                presenter.view.showError(null)
            }

            return
        }

        // Loading is hidden on the success path too, before the new item is built.
        presenter.view.hideLoading()
        // The new item takes a random UUID, the grout's description and external id, the source
        // item's start time and unit, a quantity of one and an empty list.
        val groutOrderItem = OrderItem(
            UUID.randomUUID().toString(),
            grout.description,
            item.startTime,
            OrderItemSettings(
                BigDecimal.ONE,
                item.settings.unit,
                true
            ),
            grout.externalId,
            grout,
            emptyList()
        )

        // The editor receives a true editOrderItem flag and the new item under ORDER_ITEM.
        presenter.view.findNavController().navigate(
            R.id.action_createOrderSummaryFragment_to_editOrderItem,
            bundleOf(
                "editOrderItem" to true,
                "ORDER_ITEM" to groutOrderItem
            )
        )
    }
}
