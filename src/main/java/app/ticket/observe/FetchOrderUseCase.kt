package app.ticket.observe

import app.order.OrderRepository
import app.orders.request.Order
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.ViewState

/**
 * Fetches one order and then follows the repository's copy of it; see FetchOrderObserver for the
 * states emitted.
 */
class FetchOrderUseCase(val repository: OrderRepository) {

    inner class FetchOrderFlow(private val orderId: String) : Flow<ViewState<Order>> {
        override suspend fun collect(collector: FlowCollector<ViewState<Order>>) {
            FetchOrderObserver(this@FetchOrderUseCase, orderId)(collector)
        }
    }
}
