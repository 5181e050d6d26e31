/*
 * Supplies SearchItemViewHolder's per-item hooks for product search results from ProductListItem
 * fields, so every item passed in must be a ProductListItem. Mix catalog items get a chevron, an
 * extrabold font and a colored title. Other types get a semibold font and the standard result
 * title color.
 */
package app.search3;

import android.view.View;

import app.catalog.CatalogFilter;
import app.orders.request.ProductListItem;
import app.search.SearchItemViewHolder;

import adapters.Entry;

import com.eltara.k.customer.R;

public final class SearchResultViewHolder extends app.search.SearchItemViewHolder {

    @Override
    public boolean isChevronVisible(adapters.Entry item) {
        return ((app.orders.request.ProductListItem) item).type == app.catalog.CatalogFilter.MIX_CATALOG;
    }

    @Override
    public boolean isDividerVisible(adapters.Entry item) {
        // The divider is driven by the item's isLast flag, not by selection.
        return ((app.orders.request.ProductListItem) item).isLast;
    }

    @Override
    public int getTitleFont(adapters.Entry item) {
        return ((app.orders.request.ProductListItem) item).type == app.catalog.CatalogFilter.MIX_CATALOG ? R.font.muli_extrabold : R.font.muli_semibold;
    }

    @Override
    public int getTitleColor(adapters.Entry item) {
        return ((app.orders.request.ProductListItem) item).type == app.catalog.CatalogFilter.MIX_CATALOG ? R.color.fontPrimaryColored : R.color.search_result_title;
    }

    @Override
    public java.lang.String getSubtitle(adapters.Entry item) {
        return ((app.orders.request.ProductListItem) item).description;
    }

    @Override
    public java.lang.String getTitle(adapters.Entry item) {
        return ((app.orders.request.ProductListItem) item).title;
    }

    @Override
    public int getIconResId(adapters.Entry item) {
        app.orders.request.ProductListItem productListItem = (app.orders.request.ProductListItem) item;
        // Icon checks run in order: selection wins, then RECENT gives a clock, then UNKNOWN gives
        // a question mark, and anything else gives 0. For example, a selected RECENT item shows
        // the checkmark.
        return productListItem.isSelected ? R.drawable.ic_checkmark_line : productListItem.type == app.catalog.CatalogFilter.RECENT ? R.drawable.ic_back_clock_light_grey : productListItem.type == app.catalog.CatalogFilter.UNKNOWN ? R.drawable.ic_questionmark_light_grey : 0;
    }

    public SearchResultViewHolder(View view) {
        super(view, 1);
    }
}
