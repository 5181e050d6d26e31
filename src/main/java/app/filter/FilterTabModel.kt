/*
 * A ViewModel that holds the filter screen's state. It keeps chip lists for sites (jalbeVel) and
 * profiles (foremen), load results for both, and four badge-count streams observed from the
 * notification DAO. account mirrors the user LiveData through FilterTabUserObserver. Loads run in
 * viewModelScope and publish ViewState values. Chip edits set MutableLiveData values directly, so
 * callers must be on the main thread, as LiveData.setValue requires. applyFilter uses
 * isFilterApplied, loadFilteredJalbeVel and hasSelectedFilters to decide what to save.
 */
package app.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.dto.OrderFilter
import app.activity.FilterTabUserObserver
import app.company.CompanyRepository
import app.company2.Company
import app.database.ForemenSiteWithBadgeCount
import app.database.ForemenWithDigitalBadge
import app.database.JobSiteWithBadgeCount
import app.database.JobSiteWithDigitalBadge
import app.jobsite.User
import app.jobsite.UserPreferences
import app.jobsite.view.ChipItem
import app.notifications.NotificationRepository
import app.orders.OrderCollectionHelper
import app.user.UserRepository
import kotlinx.coroutines.launch
import network.StateLiveDataFactory
import network.SuccessResult
import network.ViewState
import network.ensureLoading
import network.ensureLoadingState
import network.getValueForKey
import network.getValueOrNull
import network.postErrorDefault
import network.postSuccess
import order.FlowUtils
import site.SiteRepository
import site.model.Site

class FilterTabModel(
    val userRepository: UserRepository,
    val siteRepository: SiteRepository,
    val companyRepository: CompanyRepository,
    val orderCollectionHelper: OrderCollectionHelper,
    val enabled: Boolean,
    notificationRepository: NotificationRepository,
    liveDataFactory: StateLiveDataFactory
) : ViewModel(), FilterViewModel {
    /**
     * A MediatorLiveData, so that init can attach the user LiveData as a source.
     */
    val account: MediatorLiveData<User> =
        liveDataFactory.createLiveData()
    val jalbeVel: MutableLiveData<List<ChipItem>> =
        liveDataFactory.createMutableLiveData()
    val foremen: MutableLiveData<List<ChipItem>> =
        liveDataFactory.createMutableLiveData()
    val jalbeVelResult: MediatorLiveData<ViewState<List<Site>>> =
        liveDataFactory.createStateLiveData()
    val foremenResult: MediatorLiveData<ViewState<List<User>>> =
        liveDataFactory.createStateLiveData()
    val jobSiteOptions: LiveData<List<JobSiteWithBadgeCount>> =
        notificationRepository.inAppNotificationDao.observeJalbeVelWithBadgeCount()
    val profileOptions: LiveData<List<JobSiteWithDigitalBadge>> =
        notificationRepository.inAppNotificationDao.observeJalbeVelWithDigitalBadge()
    val foremanOptions: LiveData<List<ForemenSiteWithBadgeCount>> =
        notificationRepository.inAppNotificationDao.observeForemenSitesWithBadgeCount()
    val statusOptions: LiveData<List<ForemenWithDigitalBadge>> =
        notificationRepository.inAppNotificationDao.observeForemenWithDigitalBadge()

    init {
        // Seeds the current user at once, since a MediatorLiveData source only delivers while
        // account has active observers.
        account.setValue(userRepository.getUserLiveData().value)
        account.addSource(userRepository.getUserLiveData(), FilterTabUserObserver(this))
    }

    override fun jalbeVelResult(): LiveData<ViewState<List<Site>>> = jalbeVelResult

    override fun isAllProfilesSelected(): Boolean = enabled

    override fun addProfileChip(chip: ChipItem) {
        // plus on a null list yields null, so chips added before setProfileChips are dropped.
        foremen.value = foremen.value?.plus(chip)
    }

    override fun setJobSiteChips(list: List<ChipItem>) {
        jalbeVel.value = list
    }

    override fun getSearchChips(): LiveData<List<JobSiteWithBadgeCount>> = jobSiteOptions

    override fun reloadJalbeVel() {
        // The two fetches run one after the other in the same coroutine, and each fetch's callback
        // puts jalbeVelResult into the loading state.
        viewModelScope.launch {
            // With no account, jalbeVelResult keeps whatever state it already had.
            if (account.value == null) return@launch
            val sitesResult = siteRepository.fetchOptimizedSites {
                jalbeVelResult.ensureLoading()
            }
            val companiesResult = companyRepository.fetchCompanies {
                jalbeVelResult.ensureLoading()
            }
            // Success requires both fetches to succeed, but only the site list is posted. On
            // failure, the first non-null error is passed, with the site error checked first.
            if (sitesResult is SuccessResult && companiesResult is SuccessResult) {
                jalbeVelResult.postSuccess(sitesResult.result)
            } else {
                jalbeVelResult.postErrorDefault(sitesResult.getError() ?: companiesResult.getError())
            }
        }
    }

    override fun isSearchEmpty(): Boolean = userRepository.getSyncEnabledLiveData().value == true

    override fun clearSearch() {
        jalbeVel.value = listOf()
    }

    override fun setProfileChips(list: List<ChipItem>) {
        foremen.value = list
    }

    override fun getJobSiteFilters(): LiveData<List<ForemenSiteWithBadgeCount>> = foremanOptions

    override fun getTabTitle(companyId: String): Company? = companyRepository.companiesCache.getValueForKey(companyId)

    override fun getOrderDetails(): LiveData<User> = account

    override fun getProfileFilters(): LiveData<List<JobSiteWithDigitalBadge>> = profileOptions

    override fun getSelectedProfiles(): LiveData<List<ChipItem>> = foremen

    override fun getJobSiteResults(): LiveData<ViewState<List<User>>> = foremenResult

    override fun removeProfileChip(chip: ChipItem) {
        // This appends to jalbeVel, not foremen. A null list stays null.
        jalbeVel.value = jalbeVel.value?.plus(chip)
    }

    /**
     * Compares the jalbeVel chip count with the loaded site count. For example, 4 chips and 4
     * sites give true; a null chip list or no loaded result gives false.
     */
    override fun isLoading(): Boolean =
        jalbeVel.value?.size != null && jalbeVel.value?.size == jalbeVelResult.getValueOrNull()?.size

    override fun getSolbezaFilters(): LiveData<List<ForemenWithDigitalBadge>> = statusOptions

    override fun showProfileSheet() {
        viewModelScope.launch {
            // Marks the result as loading, then replaces it with whatever ViewState fetchForemen
            // returns.
            foremenResult.ensureLoadingState()
            foremenResult.value = userRepository.fetchForemen()
        }
    }

    override fun setSearchText(foremanId: String) {
        // Removes every profile chip with this id; a null list stays null.
        foremen.value = foremen.value?.filter { it.id != foremanId }
    }

    /**
     * True whenever the filter differs from the stored preferences. It is also true when there is
     * no user or no preferences, because the comparison is then against null.
     */
    override fun isFilterApplied(filter: OrderFilter): Boolean =
        filter != userRepository.getUserLiveData().value?.userPreferences?.let { FlowUtils.toOrderFilter(it) }

    /**
     * Converts the sets to lists for updateOrderFilters. The returned ViewState, or null, is what
     * applyFilter checks for SuccessResult or ErrorState.
     */
    override suspend fun loadFilteredJalbeVel(filter: OrderFilter): ViewState<UserPreferences>? {
        return userRepository.updateOrderFilters(filter.selectedSiteIds.toList(), filter.selectedUserIds.toList(), filter.includeUnknownProfiles)
    }

    // the "+ 1" accounts for the unknown profiles chip
    override fun hasSelectedFilters(): Boolean =
        foremen.value?.size != null && foremen.value?.size == foremenResult.getValueOrNull()?.size?.plus(1)

    override fun resetFilters() {
        // Sets an empty list rather than null, so later addProfileChip calls take effect again.
        foremen.value = listOf()
    }

    override fun setSortKey(jobSiteId: String) {
        // Drops every chip with this id from jalbeVel; a null list stays null.
        jalbeVel.value = jalbeVel.value?.filter { it.id != jobSiteId }
    }

    override fun showFilterScreen() {
        // Only clears the order collection helper's source callbacks.
        orderCollectionHelper.clearSourceCallbacks()
    }

    override fun getSelectedJalbeVel(): LiveData<List<ChipItem>> = jalbeVel
}
