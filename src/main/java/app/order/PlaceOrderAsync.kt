/*
 * Places a new order through the repository and posts the resulting ViewState to the supplied
 * MutableLiveData.
 */
package app.order

import androidx.lifecycle.MutableLiveData
import network.ViewState
import network.postResource
import app.orders.request.Order
import app.order.api.OrderApiObject

class PlaceOrderAsync (private val liveData: MutableLiveData<ViewState<Order>>,
                       private val repository: OrderRepository,
                       private val request: OrderApiObject) {
    suspend operator fun invoke() {
        val result = repository.placeNewOrder(request)
        postResource(liveData, result)
    }
}

/**
 * Builds the use case and invokes it in one call, so callers need no instance of their own.
 */
suspend fun placeOrderAsync(liveData: MutableLiveData<ViewState<Order>>, repository: OrderRepository, request: OrderApiObject) =
    PlaceOrderAsync(liveData, repository, request)()
