/*
 * A RecyclerView adapter that shows a list of Diffable items. Each position goes to the first
 * delegate whose isSameItem accepts it, and that delegate's layoutId is used as the view type.
 * Callers pass new lists to submitItems, which writes them into itemsFlow. A coroutine started in
 * init collects that flow with ItemsCollector, and only the collector swaps items and notifies the
 * adapter, so items can lag behind itemsFlow. The sticky-header hooks treat ListItem entries as
 * headers and reuse the normal view type and binding.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import network.AppDispatchers

class CommonListAdapter<P>(
    items: List<Diffable?>,
    val payload: P,
    vararg val delegates: ViewHolderFactory<out Diffable, out P>
) : RecyclerView.Adapter<BaseViewHolder<Diffable, P?>>(), StickyAdapter<BaseViewHolder<Diffable, P?>> {

    // When set, the next emitted list replaces the items without diffing
    var pendingUpdate = false
    var items: List<Diffable?> = items
    val scope = AppDispatchers()
    val itemsFlow: MutableStateFlow<List<Diffable?>> = MutableStateFlow(items)
    /**
     * layoutId is both the view type key and the layout resource inflated in onCreateViewHolder.
     */
    val delegatesByType = delegates.associateBy { it.layoutId }

    override fun isHeaderPosition(position: Int) : Boolean {
        return items[position] is ListItem
    }

    override fun getHeaderType(position: Int): Int {
        return getItemViewType(position)
    }

    override fun bindHeader(holder: BaseViewHolder<Diffable, P?>, position: Int) {
        onBindViewHolder(holder, position)
    }

    /**
     * The result compares against the last submitted list, not the displayed one. force only
     * counts when the list changed. Because StateFlow skips values equal to its current one,
     * resubmitting an equal list emits nothing.
     */
    fun submitItems(items: List<Diffable?>, force: Boolean = false) : Boolean {
        val isChanged = itemsFlow.value != items
        if (isChanged && force) {
            pendingUpdate = true
        }
        itemsFlow.value = items

        return isChanged
    }

    override fun getItemCount(): Int{
        return items.count()
    }

    override fun getItemViewType(position: Int): Int {
        // first throws NoSuchElementException when no delegate accepts the item, null entries
        // included.
        return delegates.first { it.isSameItem(items[position]) }.layoutId
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Diffable, P?> {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return delegatesByType[viewType]?.createViewHolder(view) as? BaseViewHolder<Diffable, P?> ?: throw IllegalArgumentException("No view holder found for viewType: $viewType")
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Diffable, P?>, position: Int) {
        holder.bind(items[position]!!, payload, true)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<Diffable, P?>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when {
            // Only the first payload is bound, with false instead of true. With no payloads, super
            // falls back to the two-argument full bind.
            payloads.isNotEmpty() -> holder.bind(payloads[0] as Diffable, payload, false)
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    init {
        // The first collected value is the constructor list, which equals items, so the collector
        // returns early unless a forced update is already pending.
        scope.mainScope.launch {
            yield()
            delay(200)
            itemsFlow.collect(ItemsCollector(this@CommonListAdapter))
        }
    }

}
