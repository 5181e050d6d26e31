/*
 * Builds the titles of the two filter tabs from the view model's current LiveData values. Position
 * 0 gets the job site title, position 1 the ordered-by title and any other position an empty text.
 * Each title formats a selected count and a total count through a string resource, using "" where
 * data has not loaded. updateTabTitles recomputes both and writes them onto the activity's tab
 * layout; FilterObserver calls it whenever the relevant model data changes.
 */
package app.filter;

import analytics.AnalyticsTracker;

import app.activity.StringProvider;

import app.jobsite.User;
import app.jobsite.UserPreferences;
import app.jobsite.view.ChipItem;


import app.ssd.CollectionUtilsKt;

import com.google.android.material.tabs.TabLayout;
import com.eltara.k.customer.R;
import com.eltara.k.customer.filter.FilterActivity;

import network.ViewState;

import site.model.Site;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;

/**
 * Presenter of the filter screen.
 */
public final class FilterTabsPresenter implements FilterTabListener {
    /**
     * Read by ApplyFiltersAction to record the applied-filters event.
     */
    public final AnalyticsTracker analytics;
    public final FilterViewModel model;
    public final StringProvider strings;
    /**
     * Cast to FilterActivity in updateTabTitles and ApplyFiltersAction, so it must be that
     * activity.
     */
    public final FilterScreen view;

    /**
     * Only the view and strings are null-checked; the model and the analytics tracker are stored
     * unchecked.
     */
    public FilterTabsPresenter(FilterViewModel filterViewModel, FilterScreen filterScreen, StringProvider stringProvider, AnalyticsTracker analyticsTracker) {
        Intrinsics.checkNotNullParameter(filterScreen, "view");
        Intrinsics.checkNotNullParameter(stringProvider, "strings");
        this.model = filterViewModel;
        this.view = filterScreen;
        this.strings = stringProvider;
        this.analytics = analyticsTracker;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position != 0 ? position != 1 ? "" : getOrderedByTitle() : getJalbeVelTitle());
    }

    public final String getOrderedByTitle() {
        StringProvider stringProvider = this.strings;

        String selectedCount;
        // While all profiles are selected or data is loading, the selected count is the size of
        // the selected profile chip list; otherwise it is taken from the job site results. Either
        // becomes "" when its list is unset.
        if (this.model.isAllProfilesSelected() || this.model.isLoading()) {
            List<ChipItem> profiles = this.model.getSelectedProfiles().getValue();
            selectedCount = profiles != null ? Integer.valueOf(profiles.size()).toString() : "";
        } else {
            ViewState<List<User>> results = this.model.getJobSiteResults().getValue();
            List<User> resultUsers = results != null ? results.getValue() : null;
            selectedCount = resultUsers != null ? Integer.valueOf(resultUsers.size() + 1).toString() : "";
        }

        String totalCount;
        // The total also comes from the job site results and is "" while the state or its list is
        // null.
        ViewState<List<User>> totalResults = this.model.getJobSiteResults().getValue();
        if (totalResults != null) {
            List<User> users = totalResults.getValue();
            totalCount = users != null ? Integer.valueOf(users.size() + 1).toString() : "";
        } else {
            totalCount = "";
        }

        // The arguments go into the resource in the order selected count, then total count.
        return stringProvider.formatString(R.string.kMCapp_visibleJalbevel_tab_orderedBy, new Object[]{selectedCount, totalCount});
    }

    public final String getJalbeVelTitle() {
        StringProvider stringProvider = this.strings;
        Object selectedCount;

        List<ChipItem> selectedJobs = this.model.getSelectedJalbeVel().getValue();
        // The chip selection wins. Before chips exist, the count falls back to the number of
        // sitesSelected ids in the order's preferences and stays "" if any link is missing.
        // Example: no chips, 3 selected ids and 7 loaded sites give the arguments 3 and 7.
        if (selectedJobs != null) {
            selectedCount = Integer.valueOf(selectedJobs.size()).toString();
        } else {
            selectedCount = "";

            User user = this.model.getOrderDetails().getValue();
            if (user != null) {
                UserPreferences pref = user.userPreferences;
                if (pref != null) {
                    List<String> sitesSelected = pref.sitesSelected;
                    if (sitesSelected != null) {
                        selectedCount = sitesSelected.size();
                    }
                }
            }
        }

        String totalCount;
        ViewState<List<Site>> jalbeVel = this.model.jalbeVelResult().getValue();
        if (jalbeVel != null) {
            List<Site> sites = jalbeVel.getValue();
            totalCount = sites != null ? Integer.valueOf(sites.size()).toString() : "";
        } else {
            totalCount = "";
        }

        return stringProvider.formatString(R.string.kMCapp_visibleJalbevel_tab_jalbevel, new Object[]{selectedCount, totalCount});
    }

    public final void updateTabTitles() {
        FilterScreen screen = this.view;
        // The title order matches onConfigureTab: index 0 is the site title and index 1 the
        // ordered-by title.
        List<String> of = CollectionUtilsKt.listOfAll(new String[]{getJalbeVelTitle(), getOrderedByTitle()});

        FilterActivity activity = (FilterActivity) screen;
        Objects.requireNonNull(activity);
        Intrinsics.checkNotNullParameter(of, "titles");
        // If the tab layout is not found, no titles change.
        TabLayout layout = (TabLayout) activity.findCachedView(R.id.filterTabs);
        if (layout != null) {
            int tabCount = layout.getTabCount();
            int size = of.size();
            // Only indices below the smaller of tab count and title count are set. Example: 3 tabs
            // and 2 titles update tabs 0 and 1 and leave the third unchanged.
            Iterator<Integer> iterator = kotlin.ranges.RangesKt.until(0, tabCount > size ? size : tabCount).iterator();
            while (((IntProgressionIterator) iterator).hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                TabLayout.Tab tab = layout.getTabAt(index);
                if (tab != null) {
                    tab.setText(of.get(index));
                }
            }
        }
    }
}
