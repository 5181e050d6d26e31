package scheduling

import app.order.list.submitListJob
import com.eltara.k.customer.orders.ui.list.OrderListAdapter
import kotlinx.coroutines.launch

/**
 * Runs once a submitted page list is shown: the caller's runnable first, then the adapter's
 * pending list (if one came in meanwhile) is submitted after a short pause.
 */
class CommitCallback(private val runnable: Runnable?, private val adapter: OrderListAdapter) : Runnable {
    override fun run() {
        runnable?.run()
        adapter.scope.launch {
            submitListJob(adapter)
        }
    }
}
