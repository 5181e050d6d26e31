/*
 * Bridges SearchView query events to a SearchToolbar. Submitting only clears the toolbar's focus,
 * and each text change is forwarded to the toolbar's SearchToolbarListener when one is set.
 */
package app.search2;

import androidx.appcompat.widget.SearchView;

import com.eltara.k.customer.orders.create.api.SearchToolbar;

import kotlin.jvm.internal.Intrinsics;

public final class SearchToolbarQueryListener implements SearchView.OnQueryTextListener {
    public final SearchToolbar toolbar;

    public SearchToolbarQueryListener(SearchToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        this.toolbar.clearFocus();
        // Returning false keeps SearchView's default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        SearchToolbarListener searchToolbarListener = this.toolbar.getSearchToolbarListener();
        if (searchToolbarListener != null) {
            searchToolbarListener.onSearchTextChanged(newText);
        }
        // Returning false reports the change as not consumed by this listener.
        return false;
    }
}
