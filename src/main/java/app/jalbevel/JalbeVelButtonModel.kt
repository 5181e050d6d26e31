package app.jalbevel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.activity.MultiTypeObserver
import app.jobsite.User
import app.user.UserRepository
import kotlinx.coroutines.launch
import network.StateLiveDataFactory
import network.setLoadingState
import site.SiteRepository
import site.model.Site2

class JalbeVelButtonModel(
        private val userRepository: UserRepository,
        private val siteRepository: SiteRepository,
        liveDataFactory: StateLiveDataFactory
) : ViewModel(), JalbeVelViewModel {

    override val selectedSite: LiveData<User> = userRepository.userLiveData
    private val foremen = liveDataFactory.createLiveData<List<User>>()
    override val jalbeVel get() = foremen
    override val sitesResult = liveDataFactory.createMutableStateLiveData<List<Site2>>()
    /**
     * Shares the repository's sync flag instead of keeping its own state.
     */
    override val loadingState: MutableLiveData<Boolean> = userRepository.syncEnabledLiveData

    init {
        // jalbeVel mirrors the repository's foremen data, so loadForemen results arrive here
        // without being set directly.
        foremen.addSource(userRepository.foremenLiveData, MultiTypeObserver(this))
        viewModelScope.launch {
            // The callback marks sitesResult as loading while the fetch runs; the fetched result
            // then overwrites that state.
            sitesResult.value = siteRepository.fetchOptimizedSites {
                sitesResult.setLoadingState()
            }
        }
    }

    override fun loadForemen() {
        viewModelScope.launch {
            userRepository.fetchForemen()
        }
    }
}
