/*
 * Fetches chat messages for each order in the set through the data source's item mapper, passing
 * true.
 */
package app.orders

import app.orders.request.Order

class LoadChatMessages(
    private val orderIds: Set<Order>,
    private val dataSource: OrderDataSource,
) {
    suspend operator fun invoke() {
        orderIds.forEach {
            dataSource.itemMapper.fetchMessagesForOrder(it, true)
        }
    }
}
