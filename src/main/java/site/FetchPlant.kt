/*
 * Loads one plant as a Site into a producer channel, sharing a per-id cache on plantsByCompany
 * with every other caller. If a load for the id is already running, it emits loading and waits,
 * stopping on success. Unless forceRefresh is set, a cached success is sent next. Otherwise it
 * marks the id loading, emits loading, runs the network call in mainScope and waits for it, then
 * stores the outcome in the cache and sends the stored state. getPlant wraps this in a
 * channelFlow.
 */
package site

import com.eltara.k.common.app.api.executeForResult
import app.company2.Company
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import network.LoadingState
import network.SuccessResult
import network.ViewState
import network.awaitResourceForKey
import network.ensureLoadingForKey
import network.getResourceForKey
import network.isLoadingForKey
import network.putErrorForKey
import network.putSuccessForKey
import network.sendResult
import site.model.Site

internal suspend fun fetchPlant(
    plantRepository: PlantViewModel,
    plantId: String,
    forceRefresh: Boolean = false,
    collector: ProducerScope<ViewState<Site>>
) {
    // Another request for this plant is already running: wait for its outcome.
    if (plantRepository.plantsByCompany.isLoadingForKey(plantId)) {
        collector.send(LoadingState())
        val result = plantRepository.plantsByCompany.awaitResourceForKey(plantId)
        // An awaited error does not end the call. It falls through to the cache check and then
        // starts a new request.
        if (result is SuccessResult) {
            collector.sendResult(result)
            return
        }
    }
    val cachedResult = if (!forceRefresh) {
        val stateValue = plantRepository.plantsByCompany.getResourceForKey(plantId)
        if (stateValue is SuccessResult) {
            stateValue
        } else {
            null
        }
    } else {
        null
    }
    if (cachedResult != null) {
        collector.sendResult(cachedResult)
        return
    }

    // The id is marked loading before the request starts, so concurrent callers take the waiting
    // branch above instead of sending a second request.
    plantRepository.plantsByCompany.ensureLoadingForKey(plantId)
    collector.send(LoadingState())
    // The job belongs to mainScope rather than the collector, so the cache is filled even if the
    // collector stops. join keeps the channel open until the result has been sent.
    plantRepository.coroutineHelper.mainScope.launch {
        val result = plantRepository.plantService.fetchPlant(plantId)
            .executeForResult(plantRepository.coroutineHelper.defaultContext)

        // The put calls return the state they stored, and that state is what the collector
        // receives.
        val cachedResult =
            if (result is SuccessResult) {
                // The plant response also carries its company, which is cached separately.
                result.result.company?.let { companyApiObject ->
                    val company = Company(companyApiObject)
                    // The company is keyed by its own id in the company cache, not by the plant
                    // id.
                    plantRepository.companyRepository.companiesCache.putSuccessForKey(
                        company.id,
                        company
                    )
                }
                val site = Site.fromApiObject(result.result)
                plantRepository.plantsByCompany.putSuccessForKey(plantId, site)
            } else {
                plantRepository.plantsByCompany.putErrorForKey(plantId, result.error)
            }
        collector.sendResult(cachedResult)
    }.join()
}

/**
 * The plant as a flow: loading, then the cached or fetched plant (see fetchPlant).
 */
fun PlantViewModel.getPlant(plantId: String, forceRefresh: Boolean = false): Flow<ViewState<Site>> =
    channelFlow { fetchPlant(this@getPlant, plantId, forceRefresh, this) }
