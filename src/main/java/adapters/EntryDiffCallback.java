package adapters;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for the adapter, will calculate differences between elements added
 * @param oldItems the items before the changes were applied
 * @param newItems the items after the changes were applied
 */
public final class EntryDiffCallback extends DiffUtil.Callback
{
    public final List<Entry> oldItems;
    public final List<Entry> newItems;

    public EntryDiffCallback(List<Entry> oldItems, List<Entry> newItems)
    {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition)
    {
        Entry oldItem = oldItems.get(oldItemPosition);
        Entry newItem = newItems.get(newItemPosition);
        // Content is compared through the old entry's isSameContent, given the new entry.
        return oldItem.isSameContent(newItem);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition)
    {
        Entry oldItem = oldItems.get(oldItemPosition);
        Entry newItem = newItems.get(newItemPosition);
        // Identity is plain equals; a null entry matches only another null.
        return Intrinsics.areEqual(oldItem,newItem);
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition)
    {
        // Returns the new entry unchanged.
        return newItems.get(newItemPosition);
    }

    /**
     * getOldListSize sizes the old list and getNewListSize the new one; swapping them would misalign positions.
     */
    @Override
    public int getOldListSize()
    {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }
}
