package adapters;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for the adapter, will calculate differences between elements added
 * @param oldItems the items before the changes were applied
 * @param newItems the items after the changes were applied
 */
public final class ItemDiffCallback extends DiffUtil.Callback
{
    public final List<Diffable> oldItems;
    public final List<Diffable> newItems;

    public ItemDiffCallback(final List<? extends Diffable> oldItems, final List<? extends Diffable> newItems) {
        // The casts only widen the element type; the caller's lists are kept, not copied, so later
        // changes to them show here.
        this.oldItems = (List<Diffable>) oldItems;
        this.newItems = (List<Diffable>) newItems;
    }

    /**
     * Content is compared through the old item's isContentSame, given the new item.
     */
    @Override
    public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        return this.oldItems.get(oldItemPosition).isContentSame(this.newItems.get(newItemPosition));
    }

    /**
     * Items count as the same only when equals holds between them; two nulls also match.
     */
    @Override
    public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
    }

    /**
     * Hands back the new item itself, whatever changed.
     */
    @Override
    public Object getChangePayload(final int oldItemPosition, final int newItemPosition) {
        return this.newItems.get(newItemPosition);
    }

    /**
     * d reports the new list's size and e the old list's; swapping them would misalign positions.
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
