/*
 * Extends the Entry-typed SearchDataSource contract with calls that move to or scroll to a given
 * Site and publish a search result. It also exposes a StateFlow whose ViewState wraps a set of
 * Product2.
 */
package app.catalog.mix;

import adapters.Entry;
import app.search2.SearchDataSource;
import app.search4.MixProperty;
import app.orders.request.Product2;
import kotlinx.coroutines.flow.StateFlow;
import network.ViewState;
import site.model.Site;

import java.util.Map;
import java.util.Set;

public interface CatalogMixChooserView extends SearchDataSource<Entry> {
    void navigateToItem(Site site);

    void scrollToItem(Site site);

    void showSearchResult(String str, Map<MixProperty, String> map, String str2);

    StateFlow<ViewState<Set<Product2>>> observeProducts();
}
