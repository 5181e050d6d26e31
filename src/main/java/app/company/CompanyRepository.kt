/*
 * Loads the company list once and then serves it from a map cache keyed by company id. A separate
 * status state records whether a load is running, has succeeded or has failed. A caller that
 * arrives during a running load waits for that load instead of sending a second request.
 */
package app.company

import app.company2.Company
import com.eltara.k.common.app.api.executeForResult
import network.AppDispatchers
import network.StateLiveDataFactory
import network.SuccessResult
import network.ViewState
import network.awaitLoadingDone
import network.isLoading
import network.isSuccess
import network.postLoading
import network.postResource
import network.putAllSuccess

class CompanyRepository(
    private val companyService: CompanyApi,
    private val coroutineHelper: AppDispatchers,
    liveDataFactory: StateLiveDataFactory
) {
    private val statusLiveData = liveDataFactory.createMutableStateLiveData<Unit>()
    val companiesCache = liveDataFactory.createStateMapLiveData<String, Company>()

    suspend fun fetchCompanies(
        onLoading: () -> Unit
    ): ViewState<List<Company>> {
        // If another call is already loading, this call waits for it. On success it returns the
        // cached companies. On failure, or if the cache has no value, it falls through to the
        // check below, which then sends a new request.
        val previousCall = statusLiveData.takeIf { it.isLoading() }
        if (previousCall != null) {
            onLoading()
            previousCall.awaitLoadingDone()
                ?.takeIf { it is SuccessResult }
                ?.run {
                    companiesCache.value
                        ?.values
                        ?.mapNotNull { it.value }
                        ?.run(::SuccessResult)
                }
                ?.let { return it }
        }
        // A success status means an earlier call filled the cache, so its values are returned
        // without a request. Entries whose value is null are dropped by mapNotNull.
        return statusLiveData.takeIf { it.isSuccess() }
            ?.run {
                companiesCache.value
                    ?.values
                    ?.mapNotNull { it.value }
                    ?.run(::SuccessResult)
            }
            ?: run {
                // Loading is posted before the request so that concurrent callers take the waiting
                // branch above.
                onLoading()
                statusLiveData.postLoading()

                // Each response company is wrapped by Company, and a null list becomes empty.
                // onEach stores the list in the cache keyed by id. The status gets the same
                // outcome with the payload replaced by Unit.
                companyService
                    .listCompanies()
                    .executeForResult(coroutineHelper)
                    .map { it.companies?.map(::Company).orEmpty() }
                    .onEach { companyList: List<Company> ->
                        companiesCache.putAllSuccess(companyList.associateBy(Company::id))
                    }
                    .also { resource ->
                        statusLiveData.postResource(resource.map { /*Ignore companies*/ })
                    }
            }
    }
}
