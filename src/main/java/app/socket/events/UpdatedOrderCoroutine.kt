package app.socket.events

import com.eltara.k.common.socket.SocketService
import app.orders.request.Order
import app.order.api.OrderApiObject
import network.SuccessResult as Success
import kotlinx.coroutines.CoroutineScope

// Syncs the order and applies the result only when the sync succeeded.
suspend fun SocketService.updatedOrderCoroutine(event: OrderApiObject) {
    val result = orderRepository.syncOrder(event)
    // Non-success results are dropped without logging.
    if(result is Success<*>) {
        // A non-Order success result throws ClassCastException.
        val o = result.result as Order
        handleOrderUpdate(o)
    }
}

/**
 * The order update of an "updated order" socket event, launched in the service's scope.
 */
class OrderUpdateTask(private val service: SocketService, private val event: OrderApiObject) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.updatedOrderCoroutine(event)
    }
}
