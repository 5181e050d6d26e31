/*
 * A paged RecyclerView adapter for order rows in which the class of each row selects its binding
 * delegate, its view type and its layout, and each view holder gets a lifecycle that follows the
 * owner's while its view is shown. The hash code of a row's class is both the view type and the
 * key into holderFactories, so getItemViewType, onCreateViewHolder and bindItem must agree on that
 * key. Lifecycle events reach holders from the owner through lifecycleObserver, which is
 * registered only while the adapter is attached to a RecyclerView, and from the bind, attach,
 * detach and recycle callbacks. submitList lets only one diff start at a time, and ListEntry rows
 * are reported as sticky headers.
 */
package com.eltara.k.customer.orders.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import adapters.BindingDelegate;
import adapters.BindingViewHolder;
import adapters.Diffable;
import adapters.ListEntry;
import adapters.StickyAdapter;
import adapters.ViewBinder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import app.order.list.OrderListRow;

import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import scheduling.CommitCallback;

public final class OrderListAdapter extends PagedListAdapter<OrderListRow, BindingViewHolder<Diffable, ViewBinder<? extends OrderListRow>, ViewBinding>> implements StickyAdapter {
    /**
     * Its current state decides which events a holder receives on bind, attach and detach; it is
     * used without null checks.
     */
    public final LifecycleOwner lifecycleOwner;
    /**
     * Keyed by the hash of the item class; if two delegates share a class, put keeps only the
     * later one.
     */
    public final Map<Integer, BindingDelegate<? extends Diffable, ? extends ViewBinder<? extends OrderListRow>, ? extends ViewBinding>> holderFactories;
    /**
     * A coroutine scope on the main dispatcher's immediate variant, created once per adapter.
     */
    public final CoroutineScope scope;
    public final LifecycleEventObserver lifecycleObserver;
    public final ViewBinder<? extends OrderListRow> presenter;
    /**
     * Set when a submission is handed to the differ; while true, submitList only records
     * pendingCommit.
     */
    public boolean isDiffing;
    /**
     * Holds only the most recent list and callback offered during a running diff; each newer call
     * replaces the previous pair.
     */
    public Pair<? extends PagedList<OrderListRow>, ? extends Runnable> pendingCommit;
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView;
     * lifecycleObserver does nothing while it is null.
     */
    public RecyclerView recyclerView;

    public OrderListAdapter(ViewBinder<? extends OrderListRow> presenter, LifecycleOwner lifecycleOwner, BindingDelegate<? extends Diffable, ? extends ViewBinder<? extends OrderListRow>, ? extends ViewBinding>... viewHolderFactories) {
        super(DiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
        this.lifecycleOwner = lifecycleOwner;
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        this.scope = CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher.getImmediate());
        // Delegates are looked up by the hash of the item class they bind.
        int capacity = MapsKt.mapCapacity(viewHolderFactories.length);
        // mapCapacity sizes the map to hold every delegate without rehashing, with 16 as the
        // floor. Example: three delegates give mapCapacity 3 / 0.75 + 1 = 5, which is raised to
        // 16.
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map<Integer, BindingDelegate<? extends Diffable, ? extends ViewBinder<? extends OrderListRow>, ? extends ViewBinding>> map = new LinkedHashMap<>(initialCapacity);
        int index = 0;
        int length = viewHolderFactories.length;
        while (index < length) {
            BindingDelegate<? extends Diffable, ? extends ViewBinder<? extends OrderListRow>, ? extends ViewBinding> factory = viewHolderFactories[index];
            index++;
            // Works only if getItemClass is the runtime class of the rows, since getItemViewType
            // and bindItem hash getClass() of each row.
            map.put(Integer.valueOf(factory.getItemClass().hashCode()), factory);
        }
        this.holderFactories = map;
        // Forwards owner lifecycle events to the bound holders that are attached, or to all of them when moving to CREATED.
        this.lifecycleObserver = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(event, "event");
                RecyclerView recyclerView = OrderListAdapter.this.recyclerView;
                if (recyclerView == null) {
                    return;
                }
                ArrayList<RecyclerView.ViewHolder> arrayList = new ArrayList<>();
                // IntRange is inclusive, so position getItemCount() is probed too; no holder sits
                // there, and the null check skips it.
                Iterator it2 = new IntRange(0, OrderListAdapter.this.getItemCount()).iterator();
                while (true) {
                    if (!((IntProgressionIterator) it2).hasNext()) {
                        break;
                    }
                    int nextInt = ((IntIterator) it2).nextInt();
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(nextInt);
                    // Events whose target state is CREATED, ON_CREATE and ON_STOP, reach every
                    // holder found, even detached ones; ON_START, ON_RESUME and the others reach
                    // only holders whose view is attached to the window.
                    if (viewHolder != null && (event.getTargetState() == Lifecycle.State.CREATED || viewHolder.itemView.isAttachedToWindow())) {
                        arrayList.add(viewHolder);
                    }
                }
                // Holders are gathered first and dispatched to only after the whole scan.
                for (RecyclerView.ViewHolder viewHolder : arrayList) {
                    // Holders that are not BindingViewHolder instances receive no events.
                    BindingViewHolder bindingViewHolder = viewHolder instanceof BindingViewHolder ? (BindingViewHolder) viewHolder : null;
                    if (bindingViewHolder != null) {
                        bindingViewHolder.dispatchLifecycleEvent(event);
                    }
                }
            }
        };
    }

    @Override
    public boolean isHeaderPosition(int i) {
        // Positions out of range, a null current list or a null row (such as a placeholder not yet
        // loaded) all give false; only ListEntry rows count as headers.
        boolean isHeader = false;
        if (i >= 0 && i < getItemCount()) {
            PagedList<OrderListRow> currentList = getCurrentList();
            OrderListRow item;
            if (currentList == null) {
                item = null;
            } else {
                item = currentList.get(i);
            }
            if (item instanceof ListEntry) {
                isHeader = true;
            }
        }
        return isHeader;
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder viewHolder, int i) {
        // A header goes through the full bind, including the lifecycle reset; the cast requires
        // the holder to be a BindingViewHolder.
        onBindViewHolder((BindingViewHolder) viewHolder, i);
    }

    @Override
    public int getHeaderType(int i) {
        return getItemViewType(i);
    }

    /**
     * obj is a row from a full bind or the payload from a partial one, which DiffCallback makes
     * the new row; the delegate is found by its class hash, and an unknown class leaves the holder
     * untouched. The flag is true for full binds and false for payload binds, and the delegate
     * decides what it means.
     */
    public final void bindItem(Object obj, BindingViewHolder<Diffable, ViewBinder<? extends OrderListRow>, ViewBinding> bindingViewHolder, boolean z) {
        Intrinsics.checkNotNullParameter(obj, "item");
        // The cast comes before the lookup, so an object that is not Diffable throws even when no
        // delegate matches.
        Diffable diffable = (Diffable) obj;
        BindingDelegate bindingDelegate = this.holderFactories.get(Integer.valueOf(obj.getClass().hashCode()));
        if (bindingDelegate == null) {
            return;
        }
        ViewBinding viewBinding = bindingViewHolder.binding;
        Intrinsics.checkNotNullParameter(viewBinding, "viewHolder");
        bindingDelegate.bind(viewBinding, diffable, this.presenter, bindingViewHolder, z);
    }

    public final OrderListRow getItemAt(int i) {
        PagedList<OrderListRow> currentList = getCurrentList();
        // getOrNull gives null for positions outside the list instead of throwing.
        return currentList == null ? null : CollectionsKt.getOrNull(currentList, i);
    }

    @Override
    public int getItemViewType(int i) {
        Class<?> cls;
        // A null row makes checkNotNull throw, so every position asked about must hold a loaded
        // row.
        OrderListRow orderListItem = getItem(i);
        Integer num = null;
        if (orderListItem != null && (cls = orderListItem.getClass()) != null) {
            // Rows of the same class share one view type, so their holders can be reused for one
            // another.
            num = Integer.valueOf(cls.hashCode());
        }
        Intrinsics.checkNotNull(num);
        return num.intValue();
    }

    public void onBindViewHolder(BindingViewHolder<Diffable, ViewBinder<? extends OrderListRow>, ViewBinding> holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A rebound holder gets a fresh lifecycle.
        if (holder.lifecycleRegistry.getCurrentState() != Lifecycle.State.INITIALIZED) {
            Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;
            holder.dispatchLifecycleEvent(event);
            // A registry that has reached DESTROYED cannot move back to CREATED, so a new one
            // replaces it after ON_DESTROY.
            holder.lifecycleRegistry = new LifecycleRegistry(holder);
        }
        // Only ON_CREATE is sent here; ON_START and ON_RESUME follow in onViewAttachedToWindow
        // once the view is on screen.
        if (this.lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
            holder.dispatchLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        OrderListRow orderListItem = getItem(i);
        // A row not yet loaded leaves the holder with a fresh lifecycle but no bound content.
        if (orderListItem == null) {
            return;
        }
        bindItem(orderListItem, holder, true);
    }

    public void submitList(PagedList<OrderListRow> pagedList, Runnable runnable) {
        boolean isInvalid;
        DataSource dataSource;
        // A list whose data source is already invalid is dropped, and its runnable is never run.
        if (pagedList != null && (dataSource = pagedList.getDataSource()) != null && dataSource.isInvalid()) {
            isInvalid = true;
        } else {
            isInvalid = false;
        }
        if (isInvalid) {
            return;
        }
        // While a diff is running, only the latest list is kept for later.
        if (this.isDiffing) {
            this.pendingCommit = new Pair<>(pagedList, runnable);
            return;
        }
        // Set before the differ starts, so any submitList call made until it is cleared is parked
        // in pendingCommit.
        this.isDiffing = true;
        CommitCallback commitCallback = new CommitCallback(runnable, this);
        // The differ checks contiguity, numbers the submission, diffs on the background
        // executor and calls commitCallback once the new list is shown.
        super.submitList(pagedList, commitCallback);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // The field is set first because the observer reads it; a newly added observer is brought
        // up to the owner's current state at once, so holders can receive events during this call.
        this.lifecycleOwner.getLifecycle().addObserver(this.lifecycleObserver);
    }

    @Override
    public BindingViewHolder<Diffable, ViewBinder<? extends OrderListRow>, ViewBinding> onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // The view type is an item class hash; a missing delegate or a delegate with no inflater
        // both end in the IllegalArgumentException below.
        BindingDelegate bindingDelegate = this.holderFactories.get(Integer.valueOf(i));
        ViewBinding binding = null;
        if (bindingDelegate != null) {
            Function3 inflater = bindingDelegate.getInflater();
            if (inflater != null) {
                Intrinsics.checkNotNullExpressionValue(from, "layoutInflater");
                // attachToParent is false because RecyclerView adds the item view itself.
                binding = (ViewBinding) inflater.invoke(from, parent, Boolean.FALSE);
            }
        }
        if (binding == null) {
            throw new IllegalArgumentException(Intrinsics.stringPlus("No view holder found for viewType: ", Integer.valueOf(i)));
        }
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // The observer is removed before the field is cleared, undoing onAttachedToRecyclerView in
        // reverse order.
        this.lifecycleOwner.getLifecycle().removeObserver(this.lifecycleObserver);
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(BindingViewHolder<Diffable, ViewBinder<? extends OrderListRow>, ViewBinding> holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        // Example: with the owner RESUMED the holder gets ON_START then ON_RESUME; with the owner
        // only STARTED it gets ON_START alone.
        if (this.lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            holder.dispatchLifecycleEvent(Lifecycle.Event.ON_START);
        }
        if (this.lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            holder.dispatchLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public void onViewDetachedFromWindow(BindingViewHolder<Diffable, ViewBinder<? extends OrderListRow>, ViewBinding> holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Pause comes before stop, the reverse of attach, and both are sent before super is
        // called.
        if (this.lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
            holder.dispatchLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        if (this.lifecycleOwner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            holder.dispatchLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(BindingViewHolder<Diffable, ViewBinder<? extends OrderListRow>, ViewBinding> holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);
        // A recycled holder ends up DESTROYED, so the next onBindViewHolder gives it a new
        // registry.
        holder.dispatchLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<Diffable, ViewBinder<? extends OrderListRow>, ViewBinding> holder, int i, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only the first payload is used and bound with the flag false; empty payloads go to
        // super, which ends in the full bind above.
        if (!payloads.isEmpty()) {
            bindItem(payloads.get(0), holder, false);
        } else {
            super.onBindViewHolder(holder, i, payloads);
        }
    }

    public static final class DiffCallback extends DiffUtil.ItemCallback<OrderListRow> {
        public static final DiffCallback INSTANCE = new DiffCallback();

        @Override
        public boolean areItemsTheSame(OrderListRow oldItem, OrderListRow newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is decided by the row's own isContentSame; content equality is decided by
            // equals.
            return oldItem.isContentSame(newItem);
        }

        @Override
        public boolean areContentsTheSame(OrderListRow oldItem, OrderListRow newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        // The new item itself is the payload for partial rebinds.
        @Override
        public Object getChangePayload(OrderListRow oldItem, OrderListRow newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Returning the new row makes it the first payload that onBindViewHolder hands to
            // bindItem.
            return newItem;
        }
    }
}
