/*
 * Waits 200 ms, clears the adapter's diffing flag, then submits any queued commit after emptying
 * its slot.
 */
package app.order.list

import com.eltara.k.customer.orders.ui.list.OrderListAdapter
import kotlinx.coroutines.delay

suspend fun submitListJob(adapter: OrderListAdapter) {
    delay(200)
    adapter.isDiffing = false
    val pendingNow = adapter.pendingCommit
    if (pendingNow != null) {
        adapter.pendingCommit = null
        adapter.submitList(pendingNow.first, pendingNow.second)
    }
}
