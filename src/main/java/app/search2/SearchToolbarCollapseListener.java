/*
 * Handles the search menu item's expand and collapse. Expansion is always allowed. Collapse first
 * notifies the toolbar's SearchToolbarListener, if one is set. It then detaches the query text,
 * focus and expand listeners from the search view and the menu item, and asks the toolbar to
 * collapse its search.
 */
package app.search2;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import com.eltara.k.customer.orders.create.api.SearchToolbar;

import kotlin.jvm.internal.Intrinsics;

public final class SearchToolbarCollapseListener implements MenuItem.OnActionExpandListener {
    public final SearchView searchView;
    public final MenuItem menuItem;
    public final SearchToolbar toolbar;

    public SearchToolbarCollapseListener(SearchToolbar toolbar, SearchView searchView, MenuItem menuItem) {
        this.toolbar = toolbar;
        this.searchView = searchView;
        this.menuItem = menuItem;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Returning true lets the action view expand.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        SearchToolbarListener searchToolbarListener = this.toolbar.getSearchToolbarListener();
        if (searchToolbarListener != null) {
            searchToolbarListener.onSearchCollapsed();
        }
        this.searchView.setOnQueryTextListener(null);
        this.searchView.setOnFocusChangeListener(null);
        // The listener removes itself here, so it reacts to a single collapse unless it is
        // installed again.
        this.menuItem.setOnActionExpandListener(null);
        this.toolbar.collapseSearch();
        // Returning true lets the collapse proceed.
        return true;
    }
}
