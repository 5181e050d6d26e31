/*
 * Builds the state stream for one site id. A fetch starts through the use case's site view model,
 * its loading states are passed on, and the first state that is not loading decides what follows.
 * An error is re-emitted without data. A success switches to watching the view model's sites map,
 * picking out this id's site through SiteFlowMapper and SiteFlowCollector. Nothing runs until the
 * flow from toFlow is collected.
 */
package app.ticket.observe

import androidx.lifecycle.asFlow
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState
import network.withDefault
import order.await
import site.model.Site

internal suspend fun FlowCollector<ViewState<Site>>.fetchAndObserveSite(
    useCase: FetchAndObserveSiteUseCase,
    siteId: String
) {
    val siteFlow = useCase.siteViewModel.fetchSite(siteId)
    // Each loading state is passed on as a fresh LoadingState, and the predicate turns true at the
    // first state that is not loading.
    val initialState: ViewState<Site>? = siteFlow.await { state ->
        when (state) {
            is LoadingState -> emit(LoadingState<Site>())
            else -> Unit
        }
        state !is LoadingState
    }
    // Without a first settled state the flow stays suspended until cancelled
    val state: ViewState<Site> = initialState ?: awaitCancellation()
    // The error keeps its cause but drops any data, and the flow then completes because only a
    // success continues below.
    when (state) {
        is ErrorState -> emit(ErrorState<Site>(state.error, null))
        else -> Unit
    }
    when (state) {
        is SuccessResult<Site> -> {
            val site = state.result
            val plantFlow = useCase.siteViewModel.sites.asFlow()
            // distinctUntilChanged stops an equal site from being emitted again when only other
            // entries of the sites map change.
            val mapped = SiteFlowMapper(plantFlow, siteId).withDefault(site).distinctUntilChanged()
            mapped.collect {
                emit(SuccessResult<Site>(it))
            }
        }
        else -> Unit
    }
}

private class SiteFlowMapper(
    private val source: Flow<Map<String, ViewState<Site>>>,
    private val siteId: String
) : Flow<Site> {
    override suspend fun collect(collector: FlowCollector<Site>) {
        source.collect(SiteFlowCollector(collector, siteId))
    }
}

private class SiteFlowCollector(
    private val collector: FlowCollector<Site>,
    private val siteId: String
) : FlowCollector<Map<String, ViewState<Site>>> {
    override suspend fun emit(value: Map<String, ViewState<Site>>) {
        // An id missing from the map, or an entry whose value is null, emits nothing.
        val site = value[siteId]?.value
        if (site != null) collector.emit(site)
    }
}

/**
 * One site's states as a flow (see fetchAndObserveSite): the ticket data source combines it with
 * the plant and the vehicle of a load.
 */
class SiteFetchCoroutine(
    private val useCase: FetchAndObserveSiteUseCase,
    private val siteId: String
) {
    fun toFlow(): Flow<ViewState<Site>> = kotlinx.coroutines.flow.flow { fetchAndObserveSite(useCase, siteId) }
}
