/*
 * Presenter for the job-site filter screen, linking FilterViewModel and a FilterFragment.
 * onFinished subscribes four view-model sources to the fragment's view lifecycle, and each change
 * reaches updateChips. updateChips merges the loaded sites, the current selection, company lookups
 * and both badge lists into items for the fragment's list. selectJobSite, showChip and
 * showFilterList write back into the view model, whose sources then notify those observers again.
 */
package filter;

import adapters.Diffable;

import androidx.lifecycle.LifecycleOwner;

import app.activity.StringProvider;

import app.company2.Company;

import app.database.JobSiteWithBadgeCount;
import app.database.JobSiteWithDigitalBadge;

import app.filter.FilterViewModel;

import app.jobsite.view.ChipItem;
import app.jobsite.view.SelectableFilterBuilder;

import app.utils.ChipPresentation;

import com.eltara.k.customer.R;
import com.eltara.k.customer.filter.base.FilterFragment;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import network.NetworkStateMonitor;
import network.ViewState;

import site.model.Site;

import kotlin.jvm.internal.Intrinsics;

public final class FilterPresenterImpl implements FilterPresenter {
    public final SelectableFilterBuilder chipMapper;
    public final NetworkStateMonitor networkState;
    public final FilterViewModel repository;
    public final StringProvider strings;
    /**
     * Every use casts this to FilterFragment, so the object passed in must be one at runtime or a
     * ClassCastException follows.
     */
    public final JobSiteView view;

    public FilterPresenterImpl(FilterViewModel repository, JobSiteView view,
                               SelectableFilterBuilder chipMapper, NetworkStateMonitor
                                   networkStateHelper, StringProvider strings) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.repository = repository;
        this.view = view;
        this.chipMapper = chipMapper;
        this.networkState = networkStateHelper;
        this.strings = strings;
    }

    @Override
    public void selectJobSite(String jobSiteId) {
        Intrinsics.checkNotNullParameter(jobSiteId, "id");
        List<ChipItem> selectedSites = this.repository.getSelectedJalbeVel().getValue();
        // A null selection counts as not selected; the chip id is matched against the given site
        // id.
        boolean alreadySelected = selectedSites != null && selectedSites.stream().anyMatch(item -> Intrinsics.areEqual(item.id, jobSiteId));
        // Example: with chips A and B selected, selecting B calls setSortKey("B"), while selecting
        // an unselected site C from the loaded list passes C's chip to removeProfileChip.
        if (alreadySelected) {
            this.repository.setSortKey(jobSiteId);
        } else {
            ViewState<List<Site>> result = this.repository.jalbeVelResult().getValue();
            // If the sites have not loaded, or the id matches no loaded site, the call does
            // nothing.
            if (result != null) {
                List<Site> jalbeVel = result.getValue();
                if (jalbeVel != null) {
                    Site site = null;
                    // The first site with a matching siteId is used.
                    for (Site candidate : jalbeVel) {
                        if (Intrinsics.areEqual(candidate.siteId, jobSiteId)) {
                            site = candidate;
                            break;
                        }
                    }
                    if (site == null) {
                        return;
                    }
                    ChipItem item = ChipPresentation.toPresentation(site);
                    this.repository.removeProfileChip(item);
                }
            }
        }
    }

    @Override
    public void showChip(ChipItem item) {
        Intrinsics.checkNotNullParameter(item, "chipItem");
        String selectedSiteId = item.id;
        // The all-sites sentinel id clears the search instead of becoming a sort key.
        boolean isAll = Intrinsics.areEqual(selectedSiteId, "ALL_JOB_SITES_SELECTED_ID");
        if (isAll) {
            this.repository.clearSearch();
        } else {
            this.repository.setSortKey(selectedSiteId);
        }
    }

    @Override
    public void onFinished() {
        // The view lifecycle stops these observers with the fragment's view; each call adds four
        // new observers, so it should run once per view.
        LifecycleOwner viewLifecycleOwner = ((FilterFragment) this.view).getViewLifecycleOwner();
        this.repository.getSelectedJalbeVel().observe(viewLifecycleOwner, new FilterChangeObserver(this, 0));
        this.repository.jalbeVelResult().observe(viewLifecycleOwner, new FilterChangeObserver(this, 1));
        this.repository.getSearchChips().observe(viewLifecycleOwner, new FilterChangeObserver(this, 2));
        this.repository.getProfileFilters().observe(viewLifecycleOwner, new FilterChangeObserver(this, 3));
    }

    /**
     * Scrolls the list vertically only; the x offset is always 0.
     */
    @Override
    public void scrollBy(int scrollByY) {
        ((FilterFragment) this.view).getBinding().list.scrollBy(0, scrollByY);
    }

    @Override
    public void showFilterList() {
        // While the view model reports loading, this only clears the search and builds no chips.
        if (this.repository.isLoading()) {
            this.repository.clearSearch();
            return;
        }
        FilterViewModel repo = this.repository;
        ViewState<List<Site>> result = repo.jalbeVelResult().getValue();
        List<ChipItem> chips = null;
        if (result != null) {
            List<Site> jalbeVel = result.getValue();
            if (jalbeVel != null) {
                // A List is a Collection, so collectionSizeOrDefault returns its size here and 10
                // is never used; chips follow the site order, so three sites give three chips.
                chips = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jalbeVel, 10));
                for (Site site : jalbeVel) {
                    chips.add(ChipPresentation.toPresentation(site));
                }
            }
        }

        // With no result or no site list, an empty list is passed instead of null.
        repo.setJobSiteChips(chips == null ? EmptyList.INSTANCE : chips);
    }

    /**
     * Builds the list only once both the site list and the selection are present; until then it
     * returns without touching the view, so the four observers may fire in any order.
     */
    public final void updateChips() {
        ViewState<List<Site>> jalbeVelResult = this.repository.jalbeVelResult().getValue();
        List<Site> jalbeVel = jalbeVelResult == null ? null : jalbeVelResult.getValue();
        if (jalbeVel == null) {
            return;
        } else {
            List<ChipItem> selectedJalbeVel = this.repository.getSelectedJalbeVel().getValue();
            if (selectedJalbeVel == null) {
                return;
            } else {
                ((FilterFragment) this.view).getBinding().loadingIndicator.hideProgressBar();
                SelectableFilterBuilder chipMapper = this.chipMapper;
                int noOfSelectedJalbeVel = selectedJalbeVel.size();
                int allSitesCount = jalbeVel.size();
                // For example, 2 selected out of 5 loaded sites formats the subheader with 2 and
                // 5.
                String subHeaderMessage = this.strings.formatString(R.string.kMCapp_visibleJalbevel_subHeader_selectedJalbevel, noOfSelectedJalbeVel, allSitesCount);

                // Only sites with a company id for which getTabTitle returns a company enter the
                // map; when ids repeat, toMap keeps the last pair.
                List<Pair<String, Company>> companyPairs = new ArrayList<>();
                for (Site site : jalbeVel) {
                    String companyId = site.companyId;
                    Company company;
                    if (companyId != null && (company = this.repository.getTabTitle(companyId)) != null) {
                        companyPairs.add(new Pair<>(companyId, company));
                    }
                }
                Map<String, Company> companyIdMap = MapsKt.toMap(companyPairs);

                List<JobSiteWithBadgeCount> searchChips = this.repository.getSearchChips().getValue();
                Map<String, JobSiteWithBadgeCount> siteIdMap = null;
                if (searchChips != null) {
                    // Badge entries without a siteId are dropped; if two share a siteId, toMap
                    // keeps the later one.
                    List<Pair<String, JobSiteWithBadgeCount>> badgePairs = new ArrayList<>();
                    for (JobSiteWithBadgeCount jobSiteWithBadge : searchChips) {
                        String siteId = jobSiteWithBadge.siteId;
                        if (siteId != null) {
                            badgePairs.add(new Pair<>(siteId, jobSiteWithBadge));
                        }
                    }
                    siteIdMap = MapsKt.toMap(badgePairs);
                }

                List<JobSiteWithDigitalBadge> profileFilters = this.repository.getProfileFilters().getValue();
                Map<String, JobSiteWithDigitalBadge> digitalIdMap = null;
                if (profileFilters != null) {
                    // Digital badges are keyed the same way, and null siteIds are dropped.
                    List<Pair<String, JobSiteWithDigitalBadge>> digitalPairs = new ArrayList<>();
                    for (JobSiteWithDigitalBadge jobSiteWithBadge : profileFilters) {
                        String siteId = jobSiteWithBadge.siteId;
                        if (siteId != null) {
                            digitalPairs.add(new Pair<>(siteId, jobSiteWithBadge));
                        }
                    }
                    digitalIdMap = MapsKt.toMap(digitalPairs);
                }

                // Missing badge sources become empty maps, so the builder always gets non-null
                // maps alongside the subheader and eye icon.
                List<? extends Diffable> filterChips = chipMapper.buildFilterItems(
                    subHeaderMessage,
                    R.drawable.ic_eye,
                        selectedJalbeVel,
                        jalbeVel,
                        companyIdMap,
                        siteIdMap != null ? siteIdMap : MapsKt.emptyMap(),
                        digitalIdMap != null ? digitalIdMap : MapsKt.emptyMap()
                );

                ((FilterFragment) this.view).updateList(filterChips);
            }
        }
    }
}
