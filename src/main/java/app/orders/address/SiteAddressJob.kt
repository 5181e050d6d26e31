package app.orders.address

import site.model.Site2

/**
 * Resolves the site's address and selects it, falling back to the job site location.
 */
class SiteAddressJob(
    private val presenter: AddressChooserPresenter2,
    private val site: Site2,
) {
    suspend operator fun invoke() {
        // If resolveAddress returns null, the lambda after the elvis is invoked at once and the
        // job site location is loaded instead.
        presenter.addressProvider.resolveAddress(site)?.also { resolvedAddress ->
            presenter.viewModel.selectAddress(resolvedAddress)
        } ?: {
            presenter.loadJobSiteLocation()
        }()
    }
}
