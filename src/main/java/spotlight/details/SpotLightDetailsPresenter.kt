package spotlight.details

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import announcement2.Announcement
import app.activity.SpotLightDetailsObserver
import app.spotlight.LocalizedStringResolver
import dagger.Lazy
import network.NetworkStateMonitor
import network.ViewState

/**
 * Spotlight details: shows the announcements of the model in a pager (the observer of state builds
 * the pages), remembers the page and dismisses messages.
 */
class SpotLightDetailsPresenter(
    @JvmField val activity: Activity,
    @JvmField val view: LifecycleOwner,
    @JvmField val viewModel: SpotlightDetailsModel,
    @JvmField val stringResolver: LocalizedStringResolver,
    @JvmField val connectivity: Lazy<NetworkStateMonitor>
) {
    @JvmField
    val state: LiveData<ViewState<List<Announcement>>> = viewModel.announcements

    fun start() {
        state.observe(view, SpotLightDetailsObserver(this))
    }

    fun retry() {
        viewModel.refresh()
    }

    fun onPageSelected(position: Int) {
        viewModel.setPosition(position)
    }

    fun dismiss(id: String) {
        viewModel.markRead(id)
    }
}
