/*
 * Search data source for the mix chooser over Entry items. It also exposes the product load state
 * as a StateFlow and setters for the job-site filter and the pre-selected product group.
 */
package app.search3;

import adapters.Entry;

import app.orders.request.Product2;

import app.search2.SearchDataSource;

import kotlinx.coroutines.flow.StateFlow;

import network.ViewState;

import java.util.Set;

import site.model.Site;

public interface MixChooserView extends app.search2.SearchDataSource<Entry> {
    kotlinx.coroutines.flow.StateFlow<network.ViewState<java.util.Set<app.orders.request.Product2>>> getProductsState();

    void setSearchFilter(site.model.Site site);

    void setSelectedGroup(app.orders.request.Product2 group);
}
