/*
 * Drives the job-site chooser screen: it starts loading in its constructor, turns each site list
 * into grouped, sorted adapter rows, and reacts to bound site rows by observing that site's state.
 * Sites are grouped by company, preferring the company the data source finds by id, groups follow
 * ExtensionKt.SORT_ORDER, and each group is a header followed by its sites in name order. The
 * lazily resolved job-site source holds the current selection, which both the row flags built here
 * and SiteChooserObserver's kind-0 handler use. The view is cast to JobSiteChooserFragment for
 * every view lookup.
 */
package app.jobsite.chooser;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SimpleListAdapter;
import adapters.StickyHeaderDecoration;

import app.activity.StringProvider;
import app.company2.Company;
import app.company.items.CompanyHeader;
import app.company.items.CompanyItem;
import app.company.items.SelectableListItem;
import app.display.DateTimeFormatter;
import app.jobsite.sites.SiteAdapter;
import app.order.create.JobSiteSource;
import app.order.create.OrderUiUtils;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.site.JobSiteChooserFragment;

import org.threeten.bp.LocalDate;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import network.NetworkStateMonitor;

import site.model.Site;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

public final class SiteChooserPresenter implements ItemClickListener {

    public final SiteChooserDataSource dataSource;
    public final dagger.Lazy<JobSiteSource> lazyJobSiteProvider;
    public final JobSiteChooserView view;
    public final Lazy<JobSiteSource> jobSite;
    public final DateTimeFormatter dateFormatter;
    public final StringProvider strings;
    public final NetworkStateMonitor networkStateHelper;

    public SiteChooserPresenter(JobSiteChooserView view, SiteChooserDataSource dataSource, dagger.Lazy<JobSiteSource> lazyJobSiteProvider, NetworkStateMonitor networkStateHelper, DateTimeFormatter dateFormatter, StringProvider strings) {
        this.view = view;
        this.dataSource = dataSource;
        this.lazyJobSiteProvider = lazyJobSiteProvider;
        this.networkStateHelper = networkStateHelper;
        this.dateFormatter = dateFormatter;
        this.strings = strings;
        // The Kotlin lazy fetches the job-site source from the dagger provider on first use only
        // and caches that result.
        this.jobSite = LazyKt.lazy(() -> this.lazyJobSiteProvider.get());
        // Triggers the first load during construction, before any observer has been attached to
        // observeSites.
        dataSource.retry();
    }

    @Override
    public void bindViews(CompanyItem item, View[] sharedTransitionViews) {
        if (!(item instanceof SelectableListItem)) {
            return;
        }
        Site source = ((SelectableListItem) item).source;
        LiveData liveData = this.dataSource.observeSite(source.siteId);
        LifecycleOwner viewLifecycleOwner = ((JobSiteChooserFragment) this.view).getViewLifecycleOwner();
        liveData.observe(viewLifecycleOwner, new SiteChooserObserver(this, 0));
    }

    public final void showSites(List<Site> sites) {
        // Group the sites by company, preferring the company looked up by id
        LinkedHashMap<Company, List<Site>> sitesByCompany = new LinkedHashMap<>();
        for (Site site : sites) {
            String companyId = site.companyId;
            Company company;
            // A null companyId skips the lookup; the site's own company is the fallback when the
            // lookup is skipped or returns null.
            if (companyId == null) {
                company = null;
            } else {
                company = this.dataSource.findRegion(companyId);
            }
            if (company == null) {
                company = site.company;
            }
            // The LinkedHashMap keeps first-seen order, Company equality decides which sites share
            // a group, and sites with no company collect under a null key.
            List<Site> companySites = sitesByCompany.get(company);
            if (companySites == null) {
                companySites = new ArrayList<>();
                sitesByCompany.put(company, companySites);
            }
            companySites.add(site);
        }
        SortedMap<Company, List<Site>> sortedGroups = MapsKt.toSortedMap(sitesByCompany, ExtensionKt.SORT_ORDER);
        ArrayList items = new ArrayList<>();
        for (Map.Entry<Company, List<Site>> entry : sortedGroups.entrySet()) {
            Company company = entry.getKey();
            List<Site> companySites = entry.getValue();
            List group;
            // A group whose company is null yields no header and no rows, so its sites are left
            // out of the list.
            if (company == null) {
                group = null;
            } else {
                List header = CollectionsKt.listOf(new CompanyHeader(company.id, company.name));
                // Sites are sorted by name within the group, and the header goes before them.
                List<Site> sortedSites = CollectionsKt.sortedWith(companySites, new SiteNameComparator<>());
                ArrayList rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedSites, 10));
                int index = 0;
                for (Site site : sortedSites) {
                    String contractStart;
                    // A contract-start label appears only when the search parameters carry the
                    // entry flag and the validity start is strictly after today; for example a
                    // start of tomorrow gets the formatted label, today or earlier gets none.
                    if (OrderUiUtils.hasEntryFlag(this.dataSource.getSearchParams())) {
                        LocalDate startDate = site.validityStartDate;
                        if (startDate != null) {
                            if (!startDate.isAfter(LocalDate.now())) {
                                startDate = null;
                            }
                            if (startDate != null) {
                                contractStart = strings.formatString(R.string.common_text_startingDateOfContract, this.dateFormatter.formatLocalDate(startDate));
                            } else {
                                contractStart = null;
                            }
                        } else {
                            contractStart = null;
                        }
                    } else {
                        contractStart = null;
                    }
                    String name = site.name;
                    String siteId = site.siteId;
                    // The selection is read for every row; areEqual accepts a null selection, so
                    // with nothing selected no row is marked unless its site id is also null.
                    Site selectedSite = (Site) this.jobSite.getValue().getJobSite().getValue();
                    boolean selected = Intrinsics.areEqual(siteId, selectedSite == null ? null : selectedSite.siteId);
                    // Compared against the group size, so in a group of three sites only the third
                    // row, index 2, gets true.
                    boolean isLast = index == companySites.size() - 1;
                    rows.add(new SelectableListItem(site, name, contractStart, selected, false, false, "", false, isLast));
                    index++;
                }
                group = CollectionsKt.plus(header, rows);
            }
            if (group == null) {
                group = CollectionsKt.emptyList();
            }
            CollectionsKt.addAll(items, group);
        }
        // Hides the progress bar and reveals the list before filling it; each lookup skips its
        // step when the view is missing.
        BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) ((JobSiteChooserFragment) this.view)
                .findCachedView(R.id.loadingIndicator);
        if (indicator != null) {
            indicator.hideProgressBar();
        }
        JobSiteChooserFragment fragment = (JobSiteChooserFragment) this.view;
        View configs = (RecyclerView) fragment.findCachedView(R.id.configs);
        if (configs != null) {
            configs.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = (RecyclerView) fragment.findCachedView(R.id.configs);
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            SimpleListAdapter listAdapter;
            if (adapter instanceof SiteAdapter) {
                listAdapter = (SiteAdapter) adapter;
            } else {
                listAdapter = null;
            }
            // Create the adapter only when there is none to update yet
            if ((listAdapter == null ? null : Boolean.valueOf(listAdapter.updateList(items))) == null) {
                ItemClickListener presenter = fragment.presenter;
                SiteAdapter siteAdapter = new SiteAdapter(items, presenter);
                recyclerView.addItemDecoration(new StickyHeaderDecoration<>(siteAdapter, null, 2));
                recyclerView.setAdapter(siteAdapter);
                Context context = recyclerView.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            }
        }
    }
}
