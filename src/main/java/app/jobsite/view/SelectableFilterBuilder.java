/*
 * Builds the flat row list for the job-site filter screen. The first row is a SelectedItems
 * summary. It holds either one "everything selected" chip or the selected chips sorted by text,
 * together with a select-all or deselect-all link label. Each company then gets a
 * SelectableItemsHeader followed by its sites, sorted by name, as SelectableFilter rows. A site's
 * company comes from the map by companyId and falls back to the site's own company. Groups are
 * ordered by ExtensionKt.SORT_ORDER.
 */
package app.jobsite.view;

import app.database.JobSiteWithBadgeCount;
import app.database.JobSiteWithDigitalBadge;

import kotlin.collections.CollectionsKt;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import app.company2.Company;

import app.orders3.CoroutineUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import adapters.Diffable;

import app.activity.StringProvider;

import app.ssd.CollectionUtilsKt;

import site.model.Site;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SelectableFilterBuilder {
    public final StringProvider strings;

    public SelectableFilterBuilder(StringProvider stringProvider, int variant) {
        if (variant == 1) {
            Intrinsics.checkNotNullParameter(stringProvider, "strings");
            this.strings = stringProvider;
            return;
        }
        Intrinsics.checkNotNullParameter(stringProvider, "strings");
        this.strings = stringProvider;
    }

    /**
     * Returns the rows for the filter screen. list holds the selected chips, and jalbeVel holds
     * every site that can be chosen.
     */
    public final List<Diffable> buildFilterItems(String str, int listItemIconRes, List<ChipItem> list, List<Site> jalbeVel, Map<String, Company> map, Map<String, JobSiteWithBadgeCount> badgeCounts, Map<String, JobSiteWithDigitalBadge> digitalBadgeCounts) {
        int i3;
        String str2;
        int i4;
        JobSiteWithDigitalBadge jobSiteWithDigitalBadge;
        boolean z;
        boolean showBadge;
        String str3 = str;
        // str becomes the title of the SelectedItems summary row.
        Intrinsics.checkNotNullParameter(str, "selectedJalbeVelTitle");
        // Compares counts only. For example, 3 chips and 3 sites count as all selected.
        boolean allSelected = list.size() == jalbeVel.size();
        // The single summary chip uses a fixed id, and mask 4 makes its isAdditionalItems false.
        List chips = CollectionUtilsKt.singletonListOf(new ChipItem("ALL_JOB_SITES_SELECTED_ID", this.strings.getString(R.string.kMCapp_visibleJalbevel_chip_everythingSelected), false, 4));
        if (!allSelected) {
            chips = null;
        }
        if (chips == null) {
            // Reached only when not everything is selected. The chips are then sorted by
            // normalized text.
            chips = CollectionsKt.sortedWith(list, new ChipItemTextComparator<>());
        }
        List<ChipItem> chipItems = chips;
        StringProvider stringProvider = this.strings;
        // The link label offers deselect-all when everything is selected and select-all otherwise.
        if (allSelected) {
            i3 = R.string.kMCapp_visibleJalbevel_textLink_deselectAll;
        } else {
            i3 = R.string.kMCapp_visibleJalbevel_textLink_selectAll;
        }
        // The last argument is passed as a resource id and is not resolved to text here, unlike
        // the link label.
        List<Diffable> singletonListOf = CollectionUtilsKt.singletonListOf(new SelectedItems(chipItems, str3, stringProvider.getString(i3), R.string.kMCapp_visibleJalbevel_chip_amountOfAdditionalSelectedJalbevel));
        // Selection is decided by membership of a site id in this list of chip ids.
        ArrayList selectedIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ChipItem chipItem : list) {
            selectedIds.add(chipItem.id);
        }
        // Group the job sites by their company, preferring the company from the given map
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Object next : jalbeVel) {
            Site site = (Site) next;
            String str4 = site.companyId;
            Company company;
            // A null companyId or one missing from the map falls back to site.company, which can
            // itself be null. That gives a group keyed by null.
            if (str4 == null) {
                company = null;
            } else {
                company = map.get(str4);
            }
            if (company == null) {
                company = site.company;
            }
            Object group = linkedHashMap.get(company);
            if (group == null) {
                group = new ArrayList();
                linkedHashMap.put(company, group);
            }
            ((List) group).add(next);
        }
        // Group order comes from SORT_ORDER, not from the order in which sites arrived.
        Map sortedMapWith = CoroutineUtilsKt.toSortedMapWith(linkedHashMap, ExtensionKt.SORT_ORDER);
        ArrayList arrayList2 = new ArrayList();
        Iterator it = sortedMapWith.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Company company2 = (Company) entry.getKey();
            List<Site> companySites = (List) entry.getValue();
            // A null company, or one with a null name, gets a header with empty text.
            if (company2 == null || (str2 = company2.name) == null) {
                str2 = "";
            }
            SelectableItemsHeader selectableItemsHeader = new SelectableItemsHeader(str2);
            Intrinsics.checkNotNullExpressionValue(companySites, "sites");
            Iterable sortedSites = CollectionsKt.sortedWith(companySites, new JobSiteNameComparator<>());
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedSites, 10));
            Iterator siteIterator = sortedSites.iterator();
            int index = 0;
            while (siteIterator.hasNext()) {
                Object next2 = siteIterator.next();
                int i5 = index + 1;
                // The index becomes negative only after int overflow, and in that case
                // throwIndexOverflow raises.
                if (index >= 0) {
                    Site site2 = (Site) next2;
                    // A site with no entry in badgeCounts is treated as having a count of 0.
                    JobSiteWithBadgeCount jobSiteWithBadgeCount = badgeCounts.get(site2.siteId);
                    if (jobSiteWithBadgeCount == null) {
                        i4 = 0;
                    } else {
                        i4 = jobSiteWithBadgeCount.badgeCount;
                    }
                    // The digital badge is only shown when there is no counted badge
                    if (i4 != 0 || (jobSiteWithDigitalBadge = digitalBadgeCounts.get(site2.siteId)) == null || !jobSiteWithDigitalBadge.hasDigitalBadge) {
                        z = false;
                    } else {
                        z = true;
                    }
                    String str5 = site2.siteId;
                    String str6 = site2.name;
                    boolean contains = selectedIds.contains(str5);
                    if (i4 > 0) {
                        showBadge = true;
                    } else {
                        showBadge = false;
                    }
                    // isLast is true only at the last sorted position. For sites A, B and C, only
                    // C gets it.
                    arrayList3.add(new SelectableFilter(str5, str6, contains, listItemIconRes, showBadge, String.valueOf(i4), z, index == companySites.size() - 1));
                    index = i5;
                } else {
                    CollectionUtilsKt.throwIndexOverflow();
                    throw null;
                }
            }
            // Each header is placed directly before its own sorted site rows.
            CollectionsKt.addAll(arrayList2, CollectionsKt.plus(CollectionUtilsKt.singletonListOf(selectableItemsHeader), arrayList3));
        }
        // The summary row always comes first, even when jalbeVel is empty.
        return CollectionsKt.plus(singletonListOf, arrayList2);
    }
}
