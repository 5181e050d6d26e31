/*
 * Contract for a chooser state holder: observeItems and observeTarget expose current values as
 * StateFlows, the setters and select change that state, and searchItems returns a separate flow of
 * view states for one query and filter map.
 */
package app.customer.mixcatalog;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;
import app.productfilter.MixCatalogPreSearch;
import app.productfilter.ProductFilterCategory;
import network.ViewState;
import app.search4.MixProperty;

import java.util.Map;

public interface MixChooserStore {
    StateFlow<ViewState<MixCatalogPreSearch>> observeItems();

    void select(MixCatalogPreSearch item);

    void saveSelection(String query, Map<MixProperty, String> filters);

    void setTarget(ProductFilterCategory target);

    void setQuery(String query);

    Flow<ViewState<MixCatalogPreSearch>> searchItems(String query, Map<MixProperty, String> filters);

    String getQuery();

    StateFlow<ProductFilterCategory> observeTarget();
}
