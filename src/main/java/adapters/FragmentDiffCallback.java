/*
 * Tells DiffUtil how two lists of fragment entries differ. Both identity and content are judged
 * only by equality of each entry's value, and the fragment provider is ignored. DiffUtil reads the
 * two sizes first, then asks about pairs of positions inside those sizes.
 */
package adapters;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for the adapter, will calculate differences between elements added
 * @param oldItems the items before the changes were applied
 * @param newItems the items after the changes were applied
 */
public final class FragmentDiffCallback extends DiffUtil.Callback {
    public final List<FragmentEntry<Object>> oldItems;
    public final List<FragmentEntry<Object>> newItems;

    public FragmentDiffCallback(List<FragmentEntry<Object>> oldItems, List<FragmentEntry<Object>> newItems)
    {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition)
    {
        FragmentEntry<Object> elem = oldItems.get(oldPosition);
        FragmentEntry<Object> other = newItems.get(newPosition);
        // Intrinsics.areEqual handles null, so two entries with null values count as equal.
        return Intrinsics.areEqual(other.value, elem.value);
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition)
    {
        FragmentEntry<Object> elem = oldItems.get(oldPosition);
        FragmentEntry<Object> other = newItems.get(newPosition);
        return Intrinsics.areEqual(other.value, elem.value);
    }

    @Override
    public Object getChangePayload(int oldPosition, int newPosition)
    {
        // The payload is the whole new entry, so a partial rebind can read both its value and its
        // fragment provider.
        return newItems.get(newPosition);
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
}
