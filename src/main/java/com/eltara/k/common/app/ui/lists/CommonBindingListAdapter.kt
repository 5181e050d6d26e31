/*
 * Binds a mixed list of items to RecyclerView rows, choosing a binder by item class and giving
 * each view holder its own lifecycle that tracks the owner's. New lists go through submitItems
 * into a StateFlow; one coroutine collects it, diffs the old list against the new one on a
 * background context, and then dispatches the changes, or refreshes everything when a reorder was
 * asked for. Bind, attach, detach and recycle callbacks, plus an observer active while attached,
 * push matching lifecycle events to holders.
 */
package com.eltara.k.common.app.ui.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import concurrency.CoroutineProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import adapters.BindingViewHolder
import adapters.StickyAdapter as HeaderAdapter
import adapters.HeaderItem
import adapters.Diffable as Item
import adapters.BindingDelegate as ItemBinder
import adapters.ItemDiffCallback

class CommonBindingListAdapter<P>(
    _items: List<Item>,
    val listener: P,
    val lifecycleOwner: LifecycleOwner,
    vararg itemBinders: ItemBinder<out Item, out P, out ViewBinding>
) : RecyclerView.Adapter<BindingViewHolder<Item, P, ViewBinding>>(), HeaderAdapter<RecyclerView.ViewHolder> {
    /**
     * Set only between onAttachedToRecyclerView and onDetachedFromRecyclerView; the lifecycle
     * observer does nothing while it is null.
     */
    var attachedRecyclerView: RecyclerView? = null

    // When set, the next list update skips diffing and refreshes the whole list
    var reorderPending = false
    /**
     * The list the adapter currently shows; the collector replaces it only after a diff is ready,
     * so positions match the old list until then.
     */
    var items: List<Item> = _items
    var coroutineProvider = CoroutineProvider()
    /**
     * Latest requested list; because a StateFlow conflates, lists submitted during a diff or the
     * 200 ms pause are skipped except the newest.
     */
    var itemsFlow = MutableStateFlow(items)

    /**
     * Keyed by the item class's hash code, matching getItemViewType; if two binders share an item
     * class, associateBy keeps the last.
     */
    val binders: Map<Int, ItemBinder<out Item, out P, out ViewBinding>> =
        itemBinders.associateBy { it.itemClass.hashCode() }

    // Forwards lifecycle events of the owner to the visible view holders
    private val lifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            attachedRecyclerView?.let { recyclerView ->
                (0..itemCount)
                    .mapNotNull { index ->
                        recyclerView.findViewHolderForAdapterPosition(index)?.takeIf {
                            // Events whose target state is CREATED reach every holder found; other
                            // events reach only holders whose views are attached to a window.
                            event.targetState == Lifecycle.State.CREATED || it.itemView.isAttachedToWindow
                        }
                    }
                    .forEach { (it as? BindingViewHolder<*, *, *>)?.dispatchLifecycleEvent(event) }
            }
        }
    }

    init {
        coroutineProvider.scope.launch {
            itemsFlow.collect { newItems ->
                if (reorderPending) {
                    reorderPending = false
                    items = newItems
                    notifyDataSetChanged()
                    delay(200)
                    return@collect
                }
                // Equal lists produce no notification.
                if (newItems == items) return@collect
                val result = withContext(coroutineProvider.backgroundContext) {
                    // The second argument enables move detection in the diff.
                    DiffUtil.calculateDiff(ItemDiffCallback(items, newItems), true)
                }
                items = newItems
                result.dispatchUpdatesTo(AdapterListUpdateCallback(this@CommonBindingListAdapter))
                // Pauses before the next value is collected, so updates are applied at most about
                // once every 200 ms.
                delay(200)
            }
        }
    }

    /**
     * Returns whether newItems differs from the last submitted list, which may not yet be on
     * screen; for example, resubmitting an equal list returns false and leaves reorderPending
     * unchanged.
     */
    fun submitItems(newItems: List<Item>, reorder: Boolean = false): Boolean {
        val updated = itemsFlow.value != newItems
        if (updated && reorder) {
            reorderPending = true
        }
        itemsFlow.value = newItems
        return updated
    }

    override fun isHeaderPosition(i: Int): Boolean = items[i] is HeaderItem

    @Suppress("UNCHECKED_CAST")
    override fun bindHeader(holder: RecyclerView.ViewHolder, i: Int) {
        // Header rows reuse normal binding, so a header's holder must be a BindingViewHolder.
        onBindViewHolder(holder as BindingViewHolder<Item, P, ViewBinding>, i)
    }

    override fun getHeaderType(i: Int): Int = getItemViewType(i)

    @Suppress("UNCHECKED_CAST")
    fun bindItem(
        item: Any,
        holder: BindingViewHolder<Item, P, ViewBinding>,
        rebind: Boolean
    ) {
        // The cast throws if item is not an Item; when no binder matches its class, nothing is
        // bound.
        item as Item
        (binders[item.javaClass.hashCode()] as ItemBinder<Item, P, ViewBinding>?)?.bind(
            holder.binding,
            item,
            listener,
            holder,
            rebind
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder<Item, P, ViewBinding>, i: Int) {
        // A reused holder still has the previous row's lifecycle, so that lifecycle is destroyed
        // and replaced, which drops observers tied to the old item.
        if (holder.lifecycleRegistry.currentState != Lifecycle.State.INITIALIZED) {
            holder.dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            holder.lifecycleRegistry = LifecycleRegistry(holder)
        }

        if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.CREATED) {
            holder.dispatchLifecycleEvent(Lifecycle.Event.ON_CREATE)
        }
        // rebind is true for a full bind, while the payload overload passes false.
        bindItem(items[i], holder, true)
    }

    override fun getItemCount() = items.size

    /**
     * The class hash code is both the view type and the binder key.
     */
    override fun getItemViewType(position: Int) = items[position].javaClass.hashCode()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedRecyclerView = recyclerView
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BindingViewHolder<Item, P, ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)
        // Throws when no binder is registered for this view type.
        val viewHolder = binders[i]?.inflater?.invoke(inflater, parent, false)
        return viewHolder?.let { BindingViewHolder<Item, P, ViewBinding>(it) }
            ?: throw IllegalArgumentException("No view holder found for viewType: $i")
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        attachedRecyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Moves the holder up to the owner's current state when its view appears: start, then resume.
     */
    override fun onViewAttachedToWindow(holder: BindingViewHolder<Item, P, ViewBinding>) {
        super.onViewAttachedToWindow(holder)
        if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
            holder.dispatchLifecycleEvent(Lifecycle.Event.ON_START)
        }
        if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
            holder.dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }
    }

    /**
     * Mirrors the attach steps in reverse order: pause, then stop.
     */
    override fun onViewDetachedFromWindow(holder: BindingViewHolder<Item, P, ViewBinding>) {
        if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
            holder.dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        }
        if (lifecycleOwner.lifecycle.currentState >= Lifecycle.State.STARTED) {
            holder.dispatchLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: BindingViewHolder<Item, P, ViewBinding>) {
        super.onViewRecycled(holder)
        holder.dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<Item, P, ViewBinding>,
        i: Int,
        list: MutableList<Any>
    ) {
        when {
            // Only the first payload is used, and it is passed to the binder as the item; this
            // path does not reset the holder's lifecycle.
            list.isNotEmpty() -> bindItem(list[0], holder, false)
            else -> super.onBindViewHolder(holder, i, list)
        }
    }
}
