/*
 * Applies each list from the adapter's itemsFlow. A pending forced update replaces the items
 * outright and redraws everything. A list equal to the current items is ignored. Any other list is
 * diffed with move detection. The 200 ms pause after each update lets StateFlow collapse lists
 * submitted meanwhile into the newest one.
 */
package adapters

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ItemsCollector(private val adapter: CommonListAdapter<*>) : FlowCollector<List<Diffable?>> {

    override suspend fun emit(value: List<Diffable?>) {
        when {
            adapter.pendingUpdate -> {
                // The flag is cleared first so that only this one emission skips diffing.
                adapter.pendingUpdate = false
                adapter.items = value
                adapter.notifyDataSetChanged()
                delay(200)
            }
            value == adapter.items -> return
            else -> {
                // The diff is computed off the main thread, the result is applied back on the collecting context
                val diff = withContext(adapter.scope.defaultContext) {
                    DiffUtil.calculateDiff(ListDiffCallback(adapter.items, value), true)
                }
                // items must hold the new list before dispatching, because the rebinds this
                // triggers read items by position.
                adapter.items = value
                diff.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
                delay(200)
            }
        }
    }

}
