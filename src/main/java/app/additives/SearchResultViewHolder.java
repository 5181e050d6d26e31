/*
 * Renders a product additive as a search-style row. The row takes its title from the item's
 * description and its subtitle from its title, shows an icon for selected or recent items, and
 * shows a divider after the last item. Every getter passes the entry through asAdditive, so an
 * entry that is not a ProductListItem gets a null title and subtitle, no icon, no divider, a
 * disabled row and no forwarded click.
 */
package app.additives;

import android.view.View;

import com.eltara.k.customer.R;

import adapters.Entry;
import adapters.ViewBinder;

import app.orders.request.ProductListItem;
import app.search.SearchItemViewHolder;

import additive.ListItem;

import app.catalog.CatalogFilter;

public final class SearchResultViewHolder extends SearchItemViewHolder
{
    public SearchResultViewHolder(View itemView) {
        super(itemView, 1);
    }

    @Override
    public void updateItem(Entry entry, ViewBinder viewBinderHelper) {
        ListItem item = (ListItem) entry;
        super.updateItem(item, viewBinderHelper);
        // Set after the base update; the row is enabled only for a product item whose isEnabled is
        // true.
        itemView.setEnabled(asAdditive(item)!=null && asAdditive(item).isEnabled);
    }

    @Override
    public int getIconResId(Entry entry)
    {
        ListItem item = (ListItem)entry;
        // Selection is checked first, so a selected recent item shows the checkmark; anything else
        // returns 0.
        if(asAdditive(item)!=null && asAdditive(item).isSelected)
            return R.drawable.ic_checkmark_line;
        else if(asAdditive(item)!=null && asAdditive(item).type==CatalogFilter.RECENT)
            return R.drawable.ic_back_clock_light_grey;
        else return 0;
    }

    @Override
    public String getTitle(Entry entry)
    { return asAdditive((ListItem)entry) == null ? null : asAdditive((ListItem)entry).description; }

    @Override
    public String getSubtitle(Entry entry)
    { return asAdditive((ListItem)entry) == null ? null : asAdditive((ListItem)entry).title; }

    @Override
    public boolean isDividerVisible(Entry item) {
        return asAdditive((ListItem)item)!=null && asAdditive((ListItem)item).isLast;
    }

    /**
     * Forwards the click only for enabled additives.
     */
    @Override
    public void notifyItemClick(ViewBinder viewBinderHelper, Entry entry) {
        ListItem item = (ListItem)entry;
        if(asAdditive(item)!=null && asAdditive(item).isEnabled) super.notifyItemClick(viewBinderHelper, item);
    }

    /**
     * Returns null for anything that is not a ProductListItem, and every caller here checks for
     * that before reading fields.
     */
    public final ProductListItem asAdditive(Entry item)
    {
        if(item instanceof ProductListItem)
        {
            return (ProductListItem) item;
        }
        else return null;
    }



}
