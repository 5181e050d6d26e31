/*
 * Declares the state the filter screen shares. It exposes loaded sites and job site results
 * wrapped in ViewState, the order details User, and the selected site and profile chip lists as
 * LiveData, along with setters and actions. FilterObserver and FilterTabsPresenter read these
 * values and write chip lists back through setJobSiteChips and setProfileChips.
 */
package app.filter;

import androidx.lifecycle.LiveData;

import app.company2.Company;
import app.database.ForemenSiteWithBadgeCount;
import app.database.ForemenWithDigitalBadge;
import app.database.JobSiteWithBadgeCount;
import app.database.JobSiteWithDigitalBadge;
import app.jobsite.User;
import app.jobsite.UserPreferences;
import app.jobsite.view.ChipItem;

import api.dto.OrderFilter;

import java.util.List;

import kotlin.coroutines.Continuation;

import network.ViewState;

import site.model.Site;

/**
 * Shared data model of the Filter screen.
 */
public interface FilterViewModel {

    /**
     * Null until a site load has produced a result; FilterObserver uses that to decide whether to
     * call reloadJalbeVel.
     */
    LiveData<ViewState<List<Site>>> jalbeVelResult();

    boolean isAllProfilesSelected();

    void setSearchText(String text);

    LiveData<List<JobSiteWithBadgeCount>> getSearchChips();

    LiveData<List<ChipItem>> getSelectedJalbeVel();

    LiveData<User> getOrderDetails();

    LiveData<ViewState<List<User>>> getJobSiteResults();

    LiveData<List<JobSiteWithDigitalBadge>> getProfileFilters();

    LiveData<List<ForemenWithDigitalBadge>> getSolbezaFilters();

    LiveData<List<ForemenSiteWithBadgeCount>> getJobSiteFilters();

    void setSortKey(String key);

    /**
     * A Kotlin suspend function as seen from Java: the result reaches the Continuation, and the
     * returned Object is either the ViewState result or the coroutine suspension marker.
     */
    Object loadFilteredJalbeVel(OrderFilter filter, Continuation<? super ViewState<UserPreferences>> c);

    void setJobSiteChips(List<ChipItem> sites);

    void clearSearch();

    void reloadJalbeVel();

    void showFilterScreen();

    void resetFilters();

    void showProfileSheet();

    LiveData<List<ChipItem>> getSelectedProfiles();

    void setProfileChips(List<ChipItem> chips);

    void addProfileChip(ChipItem chip);

    void removeProfileChip(ChipItem chip);

    boolean isLoading();

    boolean isSearchEmpty();

    boolean hasSelectedFilters();

    Company getTabTitle(String tag);

    boolean isFilterApplied(OrderFilter filter);
}
