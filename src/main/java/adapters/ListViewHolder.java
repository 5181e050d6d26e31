/*
 * Base holder for Entry items: subclasses fill their views in bindItem and refresh them in
 * updateItem, each given a ViewBinder.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for generic {@link Entry} elements.
 */
public abstract
class ListViewHolder<T extends Entry> extends RecyclerView.ViewHolder
{
    public ListViewHolder(final View view)
    {
        super(view);
    }

    public abstract void bindItem(final T item, ViewBinder<T> binder);

    public abstract void updateItem(final T item, final ViewBinder<T> action);
}
