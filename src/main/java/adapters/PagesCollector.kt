/*
 * Applies each page list from pagesFlow without the equality shortcut used for items, so every
 * emission is diffed. The new pages are installed before dispatch. pendingUpdate is then cleared
 * and the one-shot onUpdated runs, followed by a 200 ms pause that lets newer lists collapse into
 * one.
 */
package adapters

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class PagesCollector<T>(private val adapter: PageFragmentAdapter<T>) : FlowCollector<List<FragmentEntry<T>>> {

    override suspend fun emit(value: List<FragmentEntry<T>>) {
        // The diff is computed off the main thread, the result is applied back on the collecting context
        val diff = withContext(adapter.scope.defaultContext) {
            DiffUtil.calculateDiff(FragmentDiffCallback(adapter.pages as List<FragmentEntry<Any>>, value as List<FragmentEntry<Any>>), true)
        }
        adapter.pages = value
        diff.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
        adapter.pendingUpdate = false
        // onUpdated runs after dispatch so that it sees the new pages. It is then reset, so each
        // assigned callback fires at most once.
        adapter.onUpdated()
        adapter.onUpdated = {}
        delay(200)
    }

}
