/*
 * Handles a new-order socket event by skipping orders placed by the current user. Any other order
 * is synced through the order repository and, on success, added to the order collection.
 */
package app.customer.listeners

import app.order.api.OrderApiObject
import app.util2.AppLogger as RsmLogger
import com.eltara.k.customer.CustomerSocketService
import network.SuccessResult

class NewOrderEventJob(
    private val orderInput: OrderApiObject,
    private val service: CustomerSocketService
) {
    suspend fun run() {
        // With no current user, the right side is null, so the order is only skipped if
        // orderedByUserId is also null.
        if (orderInput.orderedByUserId == service.userRepository.currentUser.value?.userId) {
            RsmLogger.debug(
                "BUSINESS",
                "Socket event for new order from this user received, not adding it to the order collection as this should happen in the place order flow"
            )
            return
        }
        //hand over the order to the order repository for storing
        when (val result = service.orderRepository.syncOrder(orderInput)) {
            is SuccessResult -> service.orderCollectionHelper.addOrder(
                order = result.result
            )

            else -> Unit
        }
    }
}
