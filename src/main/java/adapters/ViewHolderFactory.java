package adapters;

import android.view.View;

/**
 * Creates view holders for items.
 * @param <T> The type of the item to bind a view for
 * @param <P> The type of the payload of each item
 */
public interface ViewHolderFactory<T extends Diffable, P>
{
    /**
     * Tells whether this factory handles the given item; getLayoutId and createViewHolder supply
     * its view.
     */
    public boolean isSameItem(final Diffable item);

    public int getLayoutId();

    public BaseViewHolder<T, P> createViewHolder(final View root);
}
