package app.customer.mixcatalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.productfilter.MixCatalogPreSearch
import app.productfilter.ProductFilterCategory
import app.search4.MixProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import network.LoadingState
import network.SuccessResult
import network.ViewState

/**
 * The general mix catalog filter state shared by the fragments of the mix chooser graph: the job
 * site searched in (the query), the filter category being edited (the target) and the catalog's
 * pre-search for the chosen filters (the items). Items stay loading until the first pre-search.
 */
class MixChooserViewModel(private val mixCatalog: MixCatalog) : ViewModel(), MixChooserStore {

    private val items = MutableStateFlow<ViewState<MixCatalogPreSearch>>(LoadingState())
    private val target = MutableStateFlow<ProductFilterCategory?>(null)
    private var jobSiteId = ""
    private var selectionJob: Job? = null

    override fun observeItems(): StateFlow<ViewState<MixCatalogPreSearch>> = items

    override fun select(item: MixCatalogPreSearch) {
        selectionJob?.cancel()
        items.value = SuccessResult(item, null)
    }

    /**
     * Loads the pre-search for the job site and filters into the items; a newer call replaces a
     * load still running.
     */
    override fun saveSelection(query: String, filters: Map<MixProperty, String>) {
        selectionJob?.cancel()
        selectionJob = viewModelScope.launch {
            searchItems(query, filters).collect { items.value = it }
        }
    }

    override fun setTarget(target: ProductFilterCategory) {
        this.target.value = target
    }

    override fun setQuery(query: String) {
        jobSiteId = query
    }

    /**
     * The pre-search for the job site and filters, without storing it: a loading state, then the
     * result or the error of POST v2/items/general-mix-presearch.
     */
    override fun searchItems(query: String, filters: Map<MixProperty, String>): Flow<ViewState<MixCatalogPreSearch>> =
        flow { FetchMixCatalogLambda(mixCatalog, query, filters).invoke(this) }

    override fun getQuery(): String = jobSiteId

    override fun observeTarget(): StateFlow<ProductFilterCategory?> = target
}
