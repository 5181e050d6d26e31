package app.ticket.observe

import site.SiteRepository

/**
 * Fetches one site and then follows the repository's copy of it; see fetchAndObserveSite
 * (SiteFetchCoroutine) for the states emitted.
 */
class FetchAndObserveSiteUseCase(val siteViewModel: SiteRepository)
