/*
 * Exposes the user repository's selected user, foremen list and sync flag as LiveData, plus a
 * state-wrapped site list. At construction it attaches the repository's foremen LiveData to the
 * foremen mediator through an observer given this model, and launches one coroutine to fetch
 * sites. Calling load() starts a foremen fetch.
 */
package app.jalbevel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activity.JalbeVelForemenObserver
import app.jobsite.User
import app.user.UserRepository
import kotlinx.coroutines.launch
import network.StateLiveDataFactory
import network.ViewState
import network.setLoading
import site.SiteRepository
import site.model.Site

class JalbeVelButtonModel(
        private val userRepository: UserRepository,
        private val siteRepository: SiteRepository,
        liveDataFactory: StateLiveDataFactory
) : ViewModel(), JalbeVelViewModel {

    private val selectedSite: LiveData<User?> = userRepository.userLiveData
    override fun getSelectedSite(): LiveData<User?> = selectedSite
    private val foremen = MediatorLiveData<List<User>>()
    override fun getJalbeVel(): LiveData<List<User>> = foremen
    private val sitesResult = liveDataFactory.createMutableStateLiveData<List<Site>>()
    override fun getSitesResult(): LiveData<ViewState<List<Site>>> = sitesResult
    /**
     * This is the repository's own MutableLiveData, so a value written through getLoadingState
     * changes the repository's sync flag.
     */
    private val loadingState: MutableLiveData<Boolean> = userRepository.syncEnabledLiveData
    override fun getLoadingState(): MutableLiveData<Boolean> = loadingState

    init {
        // jalbeVel mirrors the repository's foremen data, so load results arrive here
        // without being set directly.
        foremen.addSource(userRepository.foremenLiveData, JalbeVelForemenObserver(this))
        viewModelScope.launch {
            // The lambda marks sitesResult as loading whenever fetchOptimizedSites invokes it; the
            // returned value then replaces that state.
            sitesResult.value = siteRepository.fetchOptimizedSites {
                sitesResult.setLoading()
            }
        }
    }

    override fun load() {
        viewModelScope.launch {
            // The result is not assigned here; it reaches foremen through the source added in
            // init.
            userRepository.fetchForemen()
        }
    }
}
