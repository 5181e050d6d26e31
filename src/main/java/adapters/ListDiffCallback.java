package adapters;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for the adapter, will calculate differences between elements added
 * @param oldItems the items before the changes were applied
 * @param newItems the items after the changes were applied
 */
public final class ListDiffCallback extends DiffUtil.Callback
{
    public final List<Diffable> oldItems;
    public final List<Diffable> newItems;

    public ListDiffCallback(final List<? extends Diffable> oldItems, final List<? extends Diffable> newItems) {
        // The casts only widen the element type; the given lists are stored as they are, so
        // changes to them show here.
        this.oldItems = (List<Diffable>) oldItems;
        this.newItems = (List<Diffable>) newItems;
    }

    @Override
    public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        // Content check goes through the old item's isContentSame with the new item as argument.
        return this.oldItems.get(oldItemPosition).isContentSame(this.newItems.get(newItemPosition));
    }

    @Override
    public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        // Identity is plain equals between the two items; two nulls also count as the same.
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
    }

    @Override
    public Object getChangePayload(final int oldItemPosition, final int newItemPosition) {
        // Returns the new item unchanged.
        return this.newItems.get(newItemPosition);
    }

    /**
     * d sizes the new list and e the old one.
     */
    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }
}
