/*
 * One observer class serves several LiveData sources and picks its reaction by the kind fixed at
 * construction. Kind 0 gets a User and asks the model to reload sites and show the profile sheet
 * while those results are still unset. Kind 1 turns a loaded user list into profile chips and kind
 * 2 turns loaded sites into job site chips, both only while the matching selection is still empty.
 * Other kinds only refresh the tab titles. All reads and writes go through the presenter's model,
 * its strings and updateTabTitles.
 */
package app.filter;

import androidx.lifecycle.Observer;

import com.eltara.k.customer.R;

import app.utils.ChipPresentation;

import app.jobsite.User;
import app.jobsite.UserPreferences;
import app.jobsite.view.ChipItem;

import site.model.Site;

import network.ViewState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listen to ViewModel changes and updates the view based on them.
 */
public final class FilterObserver implements Observer {
    /**
     * Branch selector for onChanged: 0, 1 and 2 each have their own handling, while 3 and any
     * other value only refresh the tab titles.
     */
    public final int kind;
    public final FilterTabsPresenter presenter;

    public FilterObserver(FilterTabsPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                FilterTabsPresenter detailsPresenter = this.presenter;
                User user = (User) value;
                Intrinsics.checkNotNullParameter(detailsPresenter, "this$0");
                // A reload is requested only while the site result has never been set, so later
                // User updates do not start it again once a result exists.
                if (detailsPresenter.model.jalbeVelResult().getValue() == null) {
                    detailsPresenter.model.reloadJalbeVel();
                }
                // The profile sheet is shown only while job site results are unset; the User value
                // itself is not read in this branch.
                if (detailsPresenter.model.getJobSiteResults().getValue() == null) {
                    detailsPresenter.model.showProfileSheet();
                    return;
                }
                return;
            case 1:
                FilterTabsPresenter profilesPresenter = this.presenter;
                List<User> users = null;
                ViewState profilesState = (ViewState) value;
                Intrinsics.checkNotNullParameter(profilesPresenter, "this$0");
                // A null state, or a state without a value, leaves users null, and then nothing
                // happens, not even a title refresh.
                if (profilesState != null) {
                    users = (List) profilesState.getValue();
                }
                if (users != null) {
                    // Chips are built only while no profile selection exists, so an existing
                    // selection is never overwritten; the titles are refreshed either way once
                    // users have loaded.
                    if (profilesPresenter.model.getSelectedProfiles().getValue() == null) {
                        User orderDetails = (User) profilesPresenter.model.getOrderDetails().getValue();
                        if (orderDetails != null) {
                            UserPreferences userPreferences = orderDetails.userPreferences;
                            // True only for a present but empty usersSelected list; a missing
                            // preferences object or list counts as not empty. All users are then
                            // shown only if the search is also non-empty.
                            boolean noUsersSelected = userPreferences != null && userPreferences.usersSelected != null && userPreferences.usersSelected.isEmpty();
                            boolean showAllUsers = noUsersSelected && !profilesPresenter.model.isSearchEmpty();
                            ArrayList<User> matchingUsers = new ArrayList<>();
                            for (User candidate : users) {
                                boolean matches;
                                // Otherwise a user matches when its userId is in the order's
                                // usersSelected list, and a missing list matches nobody. Example:
                                // usersSelected [a, b] and users with ids a and c keep only a.
                                if (!showAllUsers) {
                                    User currentDetails = (User) profilesPresenter.model.getOrderDetails().getValue();
                                    List selectedUsers = null;
                                    if (currentDetails != null && currentDetails.userPreferences != null) {
                                        selectedUsers = currentDetails.userPreferences.usersSelected;
                                    }
                                    if (selectedUsers == null) {
                                        selectedUsers = EmptyList.INSTANCE;
                                    }
                                    matches = selectedUsers.contains(candidate.userId);
                                } else {
                                    matches = true;
                                }
                                if (matches) {
                                    matchingUsers.add(candidate);
                                }
                            }
                            List chips = new ArrayList(CollectionsKt.collectionSizeOrDefault(matchingUsers, 10));
                            for (User matchingUser : matchingUsers) {
                                chips.add(ChipPresentation.toPresentationForUser(matchingUser, profilesPresenter.strings, orderDetails));
                            }
                            // The unknown-profiles chip always goes last. CollectionsKt.plus
                            // returns a new list, which replaces chips before it is stored.
                            if (showAllUsers || profilesPresenter.model.isSearchEmpty()) {
                                String unknownLabel = profilesPresenter.strings.getString(R.string.kMCapp_visibleJalbevel_chip_unknownProfiles);
                                chips = CollectionsKt.plus(chips, new ChipItem("UNKNOWN_PROFILES_ID", unknownLabel, false, 4));
                            }
                            profilesPresenter.model.setProfileChips(chips);
                        }
                    }
                    profilesPresenter.updateTabTitles();
                    return;
                }
                return;
            case 2:
                FilterTabsPresenter jalbeVelPresenter = this.presenter;
                ViewState jalbeVelState = (ViewState) value;
                Intrinsics.checkNotNullParameter(jalbeVelPresenter, "this$0");
                List sites = jalbeVelState == null ? null : (List) jalbeVelState.getValue();
                // Site chips are built only once sites have loaded and no site selection exists
                // yet, so a user's selection is kept.
                if (sites != null && jalbeVelPresenter.model.getSelectedJalbeVel().getValue() == null) {
                    ArrayList matchingSites = new ArrayList();
                    for (Object element : sites) {
                        Site site = (Site) element;
                        List selectedSites = null;
                        // The order details are read again for each site; without preferences or
                        // sitesSelected the list is empty, so no site matches and an empty chip
                        // list is stored.
                        User siteDetails = (User) jalbeVelPresenter.model.getOrderDetails().getValue();
                        if (siteDetails != null) {
                            UserPreferences sitePreferences = siteDetails.userPreferences;
                            if (sitePreferences != null) {
                                selectedSites = sitePreferences.sitesSelected;
                            }
                        }
                        if (selectedSites == null) {
                            selectedSites = EmptyList.INSTANCE;
                        }
                        // Example: sitesSelected [s1, s3] and loaded sites s1, s2, s3 give chips
                        // for s1 and s3, in load order.
                        if (selectedSites.contains(site.siteId)) {
                            matchingSites.add(element);
                        }
                    }
                    ArrayList siteChips = new ArrayList(CollectionsKt.collectionSizeOrDefault(matchingSites, 10));
                    Iterator it = matchingSites.iterator();
                    while (it.hasNext()) {
                        siteChips.add(ChipPresentation.toPresentation((Site) it.next()));
                    }
                    jalbeVelPresenter.model.setJobSiteChips(siteChips);
                    return;
                }
                return;
            // Kinds 3 and above only cast the value to a List and refresh the titles; the list
            // contents are not used.
            case 3:
                FilterTabsPresenter titlesPresenter = this.presenter;
                List changedList = (List) value;
                Intrinsics.checkNotNullParameter(titlesPresenter, "this$0");
                titlesPresenter.updateTabTitles();
                return;
            default:
                FilterTabsPresenter tabsPresenter = this.presenter;
                List changedItems = (List) value;
                Intrinsics.checkNotNullParameter(tabsPresenter, "this$0");
                tabsPresenter.updateTabTitles();
                return;
        }
    }
}
