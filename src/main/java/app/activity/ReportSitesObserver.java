/*
 * Turns each report overview into the flat row list for exportable files and posts it to the view
 * model's liveData, or passes loading and error states on to that liveData. Orders are grouped by
 * job site id, and each group that matches a known site becomes a PaymentOptionItem carrying its
 * order count. Those items are then grouped by their site's company, and the companies are sorted
 * before being flattened into header and site rows.
 */
package app.activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.eltara.k.common.app.ExtensionKt;
import app.company2.Company;
import app.orders.request.Order;
import app.report.ReportOverview;
import app.report.ReportViewModel;
import app.report.files.PaymentOptionItem;
import app.report.files.ReportHeaderItem;
import app.report.export.JobsiteNameComparator;
import network.ErrorState;
import network.LiveDataResultKt;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;
import site.model.Site;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import androidx.lifecycle.Observer;

/**
 * The job sites of the exportable-files report (the sites of the report's orders, with payment options). (Taken out of the shared MultiTypeObserver, where it was kind 25.)
 */
public final class ReportSitesObserver implements Observer {
    public final Object target;
    public final int kind;

    /**
     * The target is the view model from app.report.export, and its liveData receives every result.
     */
    public ReportSitesObserver(app.report.export.ReportViewModel target) { this.target = target; this.kind = 25; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 25:
                updateSites(data);
                break;
        }
    }

    /**
     * Turns the overview into list rows: for each company, a header row, then one row per site
     * with orders, sorted by name, with the last site flagged. Loading and error states are
     * forwarded to the view model's liveData.
     */
    private void updateSites(Object result) {
        app.report.export.ReportViewModel viewModel = (app.report.export.ReportViewModel) this.target;
        ViewState siteResult = (ViewState) result;
        if (siteResult instanceof SuccessResult) {
            MutableLiveData sites = viewModel.liveData;
            ReportOverview overview = (ReportOverview) ((SuccessResult) siteResult).result;
            java.util.Collection<Order> orders = overview.fileOrders;
            java.util.Collection<Site> allSites = overview.fileSites;
            // orders grouped by their site id
            Map<String, List<Order>> map1 = new LinkedHashMap<>();
            // The LinkedHashMap keeps site ids in the order they first appear, and orders with a
            // null jobSiteId are collected under a null key.
            for (Order order : orders) {
                String siteId = order.jobSiteId;
                List<Order> group = map1.get(siteId);
                if (group == null) {
                    group = new ArrayList<>();
                    map1.put(siteId, group);
                }
                group.add(order);
            }
            List<PaymentOptionItem> options = new ArrayList<>();
            for (Map.Entry<String, List<Order>> entry : map1.entrySet()) {
                String siteId = entry.getKey();
                PaymentOptionItem option = null;
                // Neither the null-id group nor a group whose site is missing from fileSites
                // produces a row.
                if (siteId != null) {
                    Site site = null;
                    for (Site s : allSites) {
                        // A linear search for each group where the first match wins, so the cost
                        // grows with the number of groups times the number of sites.
                        if (Intrinsics.areEqual(s.siteId, siteId)) {
                            site = s;
                            break;
                        }
                    }
                    if (site == null) continue;
                    // Every row starts with isLast false, and only the last row of each company is
                    // switched on later.
                    option = new PaymentOptionItem(site, site.name, entry.getValue().size(), false);
                }
                if (option == null) continue;
                options.add(option);
            }
            List<PaymentOptionItem> filtered = new ArrayList<>();
            for (PaymentOptionItem option : options) {
                if (option.orderCount <= 0) continue;
                filtered.add(option);
            }
            // sites grouped by company
            Map<Company, List<PaymentOptionItem>> map2 = new LinkedHashMap<>();
            for (PaymentOptionItem option : filtered) {
                // Sites with a null company are grouped under a null key.
                Company company = option.site.company;
                List<PaymentOptionItem> group = map2.get(company);
                if (group == null) {
                    group = new ArrayList<>();
                    map2.put(company, group);
                }
                group.add(option);
            }
            // Companies are ordered by ExtensionKt.SORT_ORDER. The insertion order from above
            // does not carry over.
            SortedMap<Company, List<PaymentOptionItem>> sorted = MapsKt.toSortedMap(map2, ExtensionKt.SORT_ORDER);
            List<List> resultList = new ArrayList<>(sorted.size());
            for (Map.Entry<Company, List<PaymentOptionItem>> entry : sorted.entrySet()) {
                Company company = entry.getKey();
                List<PaymentOptionItem> companySites = entry.getValue();
                List resolved = null;
                // A null company adds an empty list, so its sites produce no rows.
                if (company != null) {
                    List header = CollectionsKt.listOf(new ReportHeaderItem(company.id, company.name));
                    // sortedWith returns a new list, but the items in it are the same objects, so
                    // setting isLast changes them in place; for example, three sites give a header
                    // and then s1, s2, s3, with only s3.isLast true.
                    List<PaymentOptionItem> sortedSites = CollectionsKt.sortedWith(companySites, new JobsiteNameComparator<>());
                    PaymentOptionItem last = CollectionsKt.lastOrNull(sortedSites);
                    if (last != null) last.isLast = true;
                    resolved = CollectionsKt.plus(header, sortedSites);
                }
                if (resolved == null) {
                    resolved = EmptyList.INSTANCE;
                }
                resultList.add(resolved);
            }
            // flatten joins the per-company lists in sorted company order; for example, company X
            // with two sites and company Y with one give headerX, x1, x2, headerY, y1.
            LiveDataResultKt.setSuccess(sites, CollectionsKt.flatten((Iterable) resultList));
            return;
        }
        // A null result, or any state other than these three, leaves liveData unchanged.
        if (siteResult instanceof ErrorState) {
            Throwable error = ((ErrorState) siteResult).error;
            LiveDataResultKt.setError(viewModel.liveData, error, false);
        } else if (siteResult instanceof LoadingState) {
            LiveDataResultKt.setLoading(viewModel.liveData, false);
        }
    }
}
