/*
 * Validates the site and profile choices on the filter screen, then saves them as the user's order
 * filter. applyFilter reads the selections from the presenter's model. When a chip list is null,
 * it falls back to the stored user preferences. If a required choice is empty, it shows a snackbar
 * and may switch tabs. Otherwise it logs an analytics event, and closes the screen without a
 * request when the filter matches the stored one; if not, it shows loading while the model saves
 * the filter. ApplyFilterCoroutine wraps applyFilter as a suspend function that takes a
 * CoroutineScope.
 */
package app.filter

import app.activity.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.eltara.k.customer.R
import com.eltara.k.customer.filter.FilterActivity
import com.google.firebase.analytics.ktx.ParametersBuilder as BundleBuilder
import kotlinx.coroutines.CoroutineScope
import network.ErrorState
import network.SuccessResult
import api.dto.OrderFilter

suspend fun applyFilter(presenter: FilterTabsPresenter) {
    // Selected chips take priority. Only a null chip value falls back to the stored preferences,
    // so a non-null empty chip list stays empty.
    val sitesIds = presenter.model.getSelectedJalbeVel().value?.map { it.id } ?: presenter.model.getOrderDetails().value?.userPreferences?.sitesSelected ?: emptyList()
    val userIds = presenter.model.getSelectedProfiles().value?.map { it.id } ?: presenter.model.getOrderDetails().value?.userPreferences?.usersSelected ?: emptyList()
    // "UNKNOWN_PROFILES_ID" marks the unknown-profiles chip. It counts as a profile choice in the
    // checks below, and is later split out into includeUnknownProfiles.
    val hasUnknownProfiles = userIds.contains("UNKNOWN_PROFILES_ID")
    // True only when tab 0 of filterTabs is selected; a null anywhere in the chain gives false.
    val isJalbeVelTabSelected = FilterActivity::class.java.cast(presenter.view)?.findViewById<TabLayout>(R.id.filterTabs)?.getTabAt(0)?.isSelected == true

    // validate selected filters
    if (isJalbeVelTabSelected) {
        // On tab 0 the site check runs first, and on the other tab the profile check runs first.
        // The tab is switched only when the missing choice lives on the other tab.
        if (sitesIds.isEmpty()) {
            (presenter.view as BaseActivity).showSnackbar(presenter.strings.getString(R.string.kMCapp_visibleJalbevel_snackbarText_selectOneJobsite))
            return
        } else if (userIds.isEmpty() && !hasUnknownProfiles) {
            (presenter.view as BaseActivity).showSnackbar(presenter.strings.getString(R.string.kMCapp_visibleJalbevel_snackbarText_selectOneProfile))
            FilterActivity::class.java.cast(presenter.view)?.findViewById<TabLayout>(R.id.filterTabs)?.let {
                it.getTabAt(1)?.let { tab -> it.selectTab(tab, true) }
            }
            return
        }
    } else if (userIds.isEmpty() && !hasUnknownProfiles) {
        (presenter.view as BaseActivity).showSnackbar(presenter.strings.getString(R.string.kMCapp_visibleJalbevel_snackbarText_selectOneProfile))
        return
    } else if (sitesIds.isEmpty()){
        (presenter.view as BaseActivity).showSnackbar(presenter.strings.getString(R.string.kMCapp_visibleJalbevel_snackbarText_selectOneJobsite))
        FilterActivity::class.java.cast(presenter.view)?.findViewById<TabLayout>(R.id.filterTabs)?.let {
            it.getTabAt(0)?.let { tab -> it.selectTab(tab, true) }
        }
        return
    }

    // quantity is the number of chosen sites; for example, 3 sites are logged as 3.0.
    presenter.analytics.analytics.logEvent(
        "select_content",
        BundleBuilder()
            .apply { bundle.putDouble("quantity", sitesIds.size.toDouble()) }
            .bundle
    )

    // When hasSelectedFilters is true, an empty user set and a false flag are sent instead of the
    // ids. Otherwise the marker id is removed from the set and carried as the flag.
    val userIdsFiltered =
        if (presenter.model.hasSelectedFilters()) listOf()
        else userIds.filterNot { it == "UNKNOWN_PROFILES_ID" }
    val includeUnknownProfiles = if (presenter.model.hasSelectedFilters()) false else hasUnknownProfiles

    val filter = OrderFilter(sitesIds.toSet(), userIdsFiltered.toSet(), includeUnknownProfiles)
    // isFilterApplied is false when the filter equals the one built from stored preferences, so
    // the screen just closes.
    if (!presenter.model.isFilterApplied(filter)) {
        (presenter.view as FilterActivity).onBackPressed()
        return
    }

    (presenter.view as BaseActivity).showLoading()
    val response = presenter.model.loadFilteredJalbeVel(filter)
    if (response is SuccessResult) {
        // On success the model's showFilterScreen runs before loading is hidden and the screen
        // closes.
        presenter.model.showFilterScreen()
        (presenter.view as BaseActivity).hideLoading()
        (presenter.view as FilterActivity).onBackPressed()
    } else if (response is ErrorState) {
        (presenter.view as BaseActivity).hideLoading()
        (presenter.view as BaseActivity).handleLoadingError(response.error)
    }
}

/**
 * Launchable form of applyFilter, for the apply button of the filter screen.
 */
class ApplyFilterCoroutine(private val presenter: FilterTabsPresenter) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; applyFilter runs in the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        applyFilter(presenter)
    }
}
