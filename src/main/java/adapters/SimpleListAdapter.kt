/*
 * Binds a list of entries to a RecyclerView, treats ListEntry items as sticky headers, and can
 * report a single placeholder row while the list is empty. New lists go through updateList, which
 * diffs them against the current items in an UpdateListJob launched on the main scope from
 * AppDispatchers. The updating flag and pendingItems are shared between updateList and the job.
 * While a job runs, only the newest requested list is kept, and it is applied after the running
 * job finishes and waits 200 ms.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import network.AppDispatchers
import kotlin.coroutines.coroutineContext

abstract class SimpleListAdapter<T : Entry, V : ListViewHolder<T>>
    (
    items: List<T>,
    private val payloadBinder: ViewBinder<T>?
) :
    RecyclerView.Adapter<V>(),
    StickyAdapter<RecyclerView.ViewHolder> {

    var items = items
    private val dispatcherProvider = AppDispatchers()

    open fun showEmptyState(): Boolean = false

    override fun isHeaderPosition(position: Int): Boolean {
        // The bounds check comes first, so a position past the list, such as the placeholder row
        // at 0 when items is empty, is never a header.
        return position < items.size && items[position] is ListEntry
    }

    override fun getHeaderType(position: Int): Int = getItemViewType(position)

    override fun bindHeader(vh: RecyclerView.ViewHolder?, position: Int) {
        // The cast assumes the header holder passed in is a V created by this adapter.
        @Suppress("UNCHECKED_CAST")
        onBindViewHolder(vh as V, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: V, position: Int, payloads: MutableList<Any>) {
        if (showEmptyState() && items.isEmpty()) {
            return
        }
        // A non-empty payload list carries the replacement item as its first element, and that
        // item updates the holder in place. With no payload, super falls back to the two-argument
        // onBindViewHolder for a full bind.
        if (payloads.isNotEmpty()) {
            holder.updateItem(payloads[0] as T, payloadBinder)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onBindViewHolder(holder: V, position: Int) {
        if (showEmptyState() && items.isEmpty()) {
            return
        }
        val p = items[position]
        holder.bindItem(p, payloadBinder)
    }

    override fun getItemCount(): Int {
        // Empty state on with no items gives a count of 1, and both bind methods return early for
        // that placeholder row.
        return if (showEmptyState() && items.isEmpty()) {
            1
        } else items.count()
    }

    var updating = false
    var pendingItems: List<T>? = null

    fun updateList(newItems: List<T>): Boolean {
        // The comparison is against the queued list when there is one, so repeating a list that is
        // already waiting is dropped and returns false.
        val currentOrEnqueuedList = pendingItems ?: items
        if (newItems == currentOrEnqueuedList) {
            return false
        }
        // While a job runs, each new call overwrites the previous pending list, so only the latest
        // is applied.
        if (updating) {
            pendingItems = newItems
            return true
        }
        updating = true
        dispatcherProvider.getMainScope().launch {
            UpdateListJob(newItems).run()
        }
        return true
    }

    inner class UpdateListJob(
        private val newItems: List<T>
    ) {
        suspend fun run() {
            val oldItems: List<T> = items
            // For example, 150 old items and 20 new ones use the unconfined context, while 50 and
            // 60 stay in the current context.
            val context = if (oldItems.count() > 100 || newItems.count() > 100) {
                dispatcherProvider.getUnconfinedContext()
            } else {
                coroutineContext
            }
            val diffResult = withContext(context) {
                DiffUtil.calculateDiff(EntryDiffCallback(items, newItems), true)
            }
            // The empty state's placeholder row is not in the diff, so a change to or from no items
            // redraws the list whole.
            if (showEmptyState() && (oldItems.isEmpty() || newItems.isEmpty())) notifyDataSetChanged() else diffResult.dispatchUpdatesTo(this@SimpleListAdapter)
            items = newItems
            yield()
            // This pause spaces consecutive updates at least 200 ms apart before a queued list is
            // picked up.
            delay(200)
            updating = false
            val currentPendingItems = pendingItems
            if (currentPendingItems != null) {
                pendingItems = null
                // Re-entering updateList compares the queued list against the items just set and
                // launches a fresh job when they differ.
                updateList(currentPendingItems)
            }
        }
    }

}
