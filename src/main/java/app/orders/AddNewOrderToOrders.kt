/*
 * Asks the order data source to reload its order list for the given order, passing false.
 */
package app.orders

import app.orders.request.Order

class AddNewOrderToOrders(
    private val orderDataSource: OrderDataSource,
    private val order: Order,
) {
    suspend operator fun invoke() {
        orderDataSource.reloadOrderListForOrder(order, false)
    }
}
