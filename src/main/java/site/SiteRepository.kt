/*
 * Keeps site state in two LiveData holders: a map from id to state, plantLiveData, also exposed as
 * sites, and one state for the whole list. fetchSite streams a single site through FetchSite.
 * fetchOptimizedSites loads the list at most once while it stays successful. It waits on a running
 * load, reuses a cached success, or marks the list loading, calls the API, converts the response
 * and posts it. On success it also merges every site into the per-id map. onLoading runs whenever
 * the caller is about to wait.
 */
package site

import androidx.lifecycle.MutableLiveData
import com.eltara.k.common.app.api.executeForResult
import app.company.CompanyRepository
import app.site.SiteListResponse
import network.AppDispatchers
import network.ErrorState
import network.LoadingState
import network.StateLiveDataFactory
import network.SuccessResult
import network.ViewState
import network.awaitStateValue
import network.ensureLoading
import network.isLoading
import network.postResource
import network.putAllSuccessIfChanged
import kotlinx.coroutines.flow.channelFlow
import site.model.Site

class SiteRepository(
    internal val companyRepository: CompanyRepository,
    internal val siteService: SiteApi,
    internal val coroutineHelper: AppDispatchers,
    liveDataFactory: StateLiveDataFactory
) {
    @JvmField val plantLiveData: MutableLiveData<Map<String, ViewState<Site>>> =
        liveDataFactory.createStateMapLiveData()

    /** Sites (job sites and plants) loaded one by one, by id: the same map as plantLiveData. */
    val sites: MutableLiveData<Map<String, ViewState<Site>>>
        get() = plantLiveData

    /**
     * The full site list as a single state. Only a success held here is reused by
     * fetchOptimizedSites.
     */
    private val sitesLiveData: MutableLiveData<ViewState<List<Site>>> =
        liveDataFactory.createMutableStateLiveData()

    suspend fun fetchSite(plantId: String, forceRefresh: Boolean = false) =
        channelFlow<ViewState<Site>> { FetchSite(this@SiteRepository, plantId, forceRefresh)(this) }

    suspend fun fetchOptimizedSites(
        onLoading: () -> Unit
    ): ViewState<List<Site>> {
        if (sitesLiveData.isLoading()) {
            onLoading.invoke()
            val result = sitesLiveData.awaitStateValue()
            // If the running load failed, the call falls through, finds no cached success and
            // fetches again.
            if (result is SuccessResult) {
                return result
            }
        }
        // An error or an empty holder is not reused, so a failed load is retried on the next call.
        val cachedResult = sitesLiveData.value
        if (cachedResult is SuccessResult) {
            return cachedResult
        }
        // Marking the list loading first makes concurrent callers wait at the isLoading check
        // instead of repeating the request.
        sitesLiveData.ensureLoading()
        onLoading.invoke()

        val newResult =
            siteService.fetchSites().executeForResult<SiteListResponse>(coroutineHelper.defaultContext)
                .run {
                    when (this) {
                        is SuccessResult -> {
                            // A response with no site list becomes an empty list, so a success
                            // always carries a list.
                            SuccessResult(result.sites?.map { site ->
                                Site.fromApiObject(site)
                            } ?: emptyList())
                        }

                        is ErrorState -> {
                            // Error and loading states keep any partial response, converted the
                            // same way.
                            ErrorState(error, value?.let { response ->
                                response.sites?.map { site ->
                                    Site.fromApiObject(site)
                                } ?: emptyList()
                            })
                        }

                        is LoadingState -> {
                            LoadingState(value?.let { response ->
                                response.sites?.map { site ->
                                    Site.fromApiObject(site)
                                } ?: emptyList()
                            }, error)
                        }
                    }
                }
        // The state is posted even when it is an error, which is why the next call retries.
        sitesLiveData.postResource(newResult)
        // The loaded sites are also kept by id, where the order screens look an order's site up
        // (order details, duplicate, reschedule).
        if (newResult is SuccessResult) {
            // associateBy keys the map by siteId, and a duplicate id keeps its last site. For
            // sites A1, B, A2 where A1 and A2 share id A, the map holds A2 under A and B under its
            // own id.
            plantLiveData.putAllSuccessIfChanged(newResult.result.associateBy { it.siteId })
        }
        return newResult
    }
}
