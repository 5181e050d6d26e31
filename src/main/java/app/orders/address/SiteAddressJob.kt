package app.orders.address

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import site.model.Site

/**
 * Resolves the site's address and selects it, falling back to the job site location.
 */
class SiteAddressJob(
    private val presenter: AddressChooserPresenterImpl,
    private val site: Site,
) {
    suspend operator fun invoke() {
        // If resolveAddress returns null, the lambda after the elvis is invoked at once and the
        // job site location is loaded instead.
        presenter.getAddressProvider().resolveAddress(site)?.also { resolvedAddress ->
            presenter.viewModel.selectAddress(resolvedAddress)
        } ?: {
            presenter.loadJobSiteLocation()
        }()
    }

    /**
     * Runs this job in the given scope (the presenter's main scope).
     */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { invoke() }
}
