/*
 * Wraps the mix catalog search service and a dispatcher helper, turning filter maps into category
 * rows and exposing product searches as cold flows. fetchProducts builds one FetchProductsLambda
 * holding its arguments, and every collection of the returned flow invokes that same object with
 * the new collector.
 */
package app.customer.mixcatalog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import network.AppDispatchers;
import app.search4.ProductFilterCategory;
import app.search4.MixProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import network.ViewState;
import app.orders.request.Product2;

public final class MixCatalog {
    public final MixCatalogService service;
    public final AppDispatchers coroutineHelper;

    public MixCatalog(MixCatalogService service, AppDispatchers coroutineHelper) {
        Intrinsics.checkNotNullParameter(service, "mixCatalogService");
        Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
        this.service = service;
        this.coroutineHelper = coroutineHelper;
    }

    /**
     * Builds one ProductFilterCategory per map entry, in the map's iteration order, using the
     * key's toString and the value text; an empty map gives an empty list.
     */
    public static final List<ProductFilterCategory> buildItemList(MixCatalog mixCatalog, Map map) {
        Objects.requireNonNull(mixCatalog);
        // Presized to the entry count, since exactly one row is added per entry.
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Enum property = (MixProperty) entry.getKey();
            String str = (String) entry.getValue();
            arrayList.add(new ProductFilterCategory(property.toString(), str, false, 4));
        }
        return arrayList;
    }

    /**
     * The catalog's products for one job site under the chosen filters and search text, as a cold
     * flow: a loading state, then the products when the search succeeds. A null search text is sent
     * as empty text.
     */
    public final Flow<ViewState<Set<Product2>>> fetchProducts(String jobSiteId, Map<MixProperty, String> filters, String searchQuery) {
        FetchProductsLambda fetch = new FetchProductsLambda(this, jobSiteId, filters, searchQuery != null ? searchQuery : "");
        // The lambda captured above is reused, so collecting the flow twice repeats the search
        // with identical arguments.
        return FlowKt.flow((collector, continuation) -> fetch.invoke((FlowCollector) collector, continuation));
    }
}
