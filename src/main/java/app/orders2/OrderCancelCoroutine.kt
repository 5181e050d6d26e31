package app.orders2

import androidx.lifecycle.MutableLiveData
import app.order.api.OrderStatus
import app.orders.request.CancelOrderRequest
import app.orders.request.OrderDetails
import network.ViewState
import network.postResource

// Sets the order's status to cancelled and posts the result to liveData.
class OrderCancelCoroutine(val liveData: MutableLiveData<ViewState<OrderDetails>>, val viewModel: OrderDetailsViewModel) {
    suspend fun run() {
        // Only the status field is sent; the repository's reply goes through postResource into
        // liveData.
        liveData.postResource(viewModel.orderRepository.cancelOrder(
            viewModel.orderId,
            CancelOrderRequest(status = OrderStatus.CANCELLED)
        ))
    }
}
