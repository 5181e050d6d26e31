package spotlight.details

import com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity

/**
 * Retry of the loading indicator: 0 when online (load again), 1 when offline (also load again
 * once the user asks; the indicator shows the offline text).
 */
class SpotLightRetryAction(private val activity: SpotLightDetailsActivity, private val kind: Int) : Runnable, () -> Unit {
    override fun run() {
        activity.binding.loadingIndicator.showLoading()
        activity.presenter.retry()
    }

    override fun invoke() {
        run()
    }
}
