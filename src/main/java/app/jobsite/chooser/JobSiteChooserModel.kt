/*
 * Supplies a site chooser with the sites the current user may pick, a single site by id, the
 * user's search parameters and cached companies by region. retry fetches sites and then companies,
 * one after the other, into one shared live data. observeSite instead gives each call its own live
 * data, fed by one fetch.
 */
package app.jobsite.chooser

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.company.CompanyRepository
import app.company2.Company
import app.jobsite.User
import app.utils.isUserSiteAllowed
import app.user.UserRepository
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import network.LoadingState
import network.StateLiveDataFactory
import network.SuccessResult
import network.ViewState
import network.ensureLoading
import network.getValueForKey
import network.postErrorDefault
import network.postResource
import network.postSuccess
import order.await
import site.SiteRepository
import site.model.Site

class JobSiteChooserModel(
    private val siteRepository: SiteRepository,
    private val companyRepository: CompanyRepository,
    private val userRepository: UserRepository,
    private val liveDataFactory: StateLiveDataFactory
) : ViewModel(), SiteChooserDataSource {

    private val sitesLiveData = liveDataFactory.createMutableStateLiveData<List<Site>>()

    /**
     * Both fetches must succeed before a list is posted, and while either reports loading, the
     * shared live data stays in its loading state.
     */
    override fun retry() {
        viewModelScope.launch {
            val siteResult = siteRepository.fetchOptimizedSites {
                ensureLoading(sitesLiveData)
            }
            val companyResult = companyRepository.fetchCompanies {
                ensureLoading(sitesLiveData)
            }
            if (siteResult is SuccessResult && companyResult is SuccessResult) {
                // Sites are filtered against the user held at posting time, so a user loaded
                // afterwards changes nothing until the next retry.
                sitesLiveData.postSuccess(
                    siteResult.result.filter { userRepository.getUserLiveData().value.isUserSiteAllowed(it.siteId) })
            } else {
                // When both fetches fail, the site error is posted because it is checked first; a
                // company failure alone posts the company error.
                sitesLiveData.postErrorDefault(siteResult.error ?: companyResult.error)
            }
        }
    }

    override fun getSearchParams(): User? {
        return userRepository.getUserLiveData().value
    }

    override fun observeSites(): LiveData<ViewState<List<Site>>> {
        return sitesLiveData
    }

    override fun findRegion(region: String): Company? {
        return companyRepository.companiesCache.getValueForKey(region)
    }

    override fun observeSite(siteId: String): LiveData<ViewState<Site>> {
        val liveData = liveDataFactory.createMutableStateLiveData<Site>()
        viewModelScope.launch {
            val resultFlow = siteRepository.fetchSite(siteId)
            // If the flow ends without any non-loading state, the coroutine suspends until the
            // view model's scope is cancelled, and the live data stays loading.
            val result = await(resultFlow) {
                // Loading states keep the live data loading; the first other state ends the wait.
                if (it is LoadingState) ensureLoading(liveData)
                it !is LoadingState
            } ?: awaitCancellation()
            postResource(liveData, result)
        }
        return liveData
    }
}
