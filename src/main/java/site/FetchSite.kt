/*
 * Loads one site into a ViewState channel. It shares a request already in flight, reuses a cached
 * success unless a refresh is forced, and otherwise fetches from the API. Results are kept in the
 * repository's plantLiveData keyed by site ID, and a company in the response is also cached under
 * its own id. The call suspends until the launched fetch has sent its result.
 */
package site

import com.eltara.k.common.app.api.executeForResult
import app.company2.Company
import kotlinx.coroutines.channels.ProducerScope
import network.LoadingState
import network.SuccessResult
import network.ViewState
import network.awaitResourceForKey
import network.ensureLoadingForKey
import network.getResourceForKey
import network.isLoadingForKey
import network.launchAndSendResult
import network.putErrorForKey
import network.putSuccessForKey
import network.sendResult
import site.model.Site

internal class FetchSite(
    private val repository: SiteRepository,
    private val siteId: String,
    private val forceRefresh: Boolean,
) {
    suspend operator fun invoke(
        collector: ProducerScope<ViewState<Site>>,
    ) {
        // If the pending request ends without success, control falls through to the cache check
        // and then to a fresh fetch.
        if (repository.plantLiveData.isLoadingForKey(siteId)) {
            collector.send(LoadingState())
            // A request is already running; reuse its result when it succeeds.
            val pending = repository.plantLiveData.awaitResourceForKey(siteId)
            if (pending is SuccessResult) {
                collector.sendResult(pending)
                return
            }
        }
        if (!forceRefresh) {
            val cached = repository.plantLiveData.getResourceForKey(siteId)
            if (cached is SuccessResult) {
                collector.sendResult(cached)
                return
            }
        }

        // The key is marked as loading before the request starts, so concurrent callers take the
        // waiting path above.
        repository.plantLiveData.ensureLoadingForKey(siteId)
        collector.send(LoadingState())
        // The fetch runs on the main scope, and join() keeps invoke suspended until the result has
        // been sent to the collector.
        repository.coroutineHelper.getMainScope().launchAndSendResult(collector) {
            val response = repository.siteService.fetchSite(siteId)
                .executeForResult(repository.coroutineHelper.getDefaultContext())
            if (response is SuccessResult) {
                response.result.company?.let { Company(it) }?.let {
                    repository.companyRepository.companiesCache.putSuccessForKey(it.id, it)
                }
                repository.plantLiveData.putSuccessForKey(siteId, Site.fromApiObject(response.result))
            } else {
                repository.plantLiveData.putErrorForKey(siteId, response.error)
            }
        }.join()
    }
}
