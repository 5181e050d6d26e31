/*
 * Rebuilds the mix chooser's list whenever the recent approved products list changes, then
 * publishes it as a success on the view model's items LiveData. The handler reads the view model's
 * loaded product set and stops if there is none. It splits the products by the catalog filter and
 * optionally builds a general-catalog section with a header, a catalog entry and the selected
 * product. It then builds an approved section: the first filter match, then recent products, then
 * the other products that match the search, sorted. Finally it flags the last entry and the entry
 * holding the current mix selection.
 */
package app.socket.events;

import android.app.TaskStackBuilder;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import adapters.Entry;

import android.accounts.Account;
import app.catalog.CatalogFilter;
import app.orders.request.Order;
import app.orders.request.Product2;
import app.orders.request.ProductListItem;
import app.jobsite.User;
import com.eltara.k.customer.orders.create.item.mix.history.RecentApprovedProduct;
import app.search3.ItemNameSelector;
import app.search3.ItemSubtitleSelector;
import app.search3.MixChooserHeader;
import app.search3.MixChooserViewModel;
import app.region.Region;
import app.text.StringUtils;
import app.util2.AppLogger;
import site.model.Site;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import network.ErrorState;
import network.LiveDataResultKt;
import network.SuccessResult;
import network.ViewState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Observer whose onChanged branches on kind; owner, source and key hold the values the matching
 * branch needs.
 */
public final /* synthetic */ class ScreenUpdateObserver implements Observer {
    /**
     * Branch selector; the only constructor sets 2, and onChanged ignores any other value.
     */
    public final /* synthetic */ int kind;
    /**
     * owner, source and key hold the view model, the possibly null site and the lowercased search
     * text, cast back in onChanged.
     */
    public final /* synthetic */ Object owner;
    public final /* synthetic */ Object source;
    public final /* synthetic */ Object key;

    /**
     * Takes the view model, site and search text so that one observer instance belongs to one
     * search and one site.
     */
    public /* synthetic */ ScreenUpdateObserver(final MixChooserViewModel mixChooserViewModel, final Site site2, final String s) {
        this.kind = 2;
        this.owner = mixChooserViewModel;
        this.source = site2;
        this.key = s;
    }

    /**
     * The emitted value o is the list of RecentApprovedProduct entries.
     */
    @Override
    public final void onChanged(final Object o) {
        switch (this.kind) {
            case 2: {

                final MixChooserViewModel mixChooserViewModel = (MixChooserViewModel)this.owner;
                final Site site2 = (Site)this.source;
                final String lowerCaseSearchText = (String)this.key;
                final Iterable recentProducts = (List)o;
                // A null view model or search text throws here; site2 may be null and only hides
                // the general-catalog section.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mixChooserViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lowerCaseSearchText, "$lowerCaseSearchText");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recentProducts, "recentProducts");
                // getOrNull yields the product set only when the state holds a result; otherwise
                // nothing is published and items keeps its earlier value.
                final Iterable products = (Set)LiveDataResultKt.getOrNull(mixChooserViewModel.getProductsState());
                if (products != null) {
                    // Split the available products into catalog-filter matches and the rest.
                    final ArrayList filteredProducts = new ArrayList<>();
                    final ArrayList otherProducts = new ArrayList<>();
                    for (final Object element : products) {
                        final Product2 product = (Product2)element;
                        if (mixChooserViewModel.catalogFilter.isCurrentRegion(product.id)) {
                            filteredProducts.add(element);
                            continue;
                        }
                        otherProducts.add(element);
                    }
                    // Only the first filter match becomes an entry; any further matches are in
                    // neither list and are not shown.
                    final Product2 firstFiltered = (Product2)kotlin.collections.CollectionsKt.firstOrNull(filteredProducts);
                    ProductListItem filteredItem;
                    if (firstFiltered == null) {
                        filteredItem = null;
                    }
                    else {
                        final User session = mixChooserViewModel.getUser();
                        // With no user the region passed is null.
                        filteredItem = ProductListItem.createUnknown(session == null ? null : session.region, site2, firstFiltered, mixChooserViewModel.catalogFilter, mixChooserViewModel.context, true);
                    }
                    // Mutable builder shared by both sections; it is frozen by build further down.
                    final List builder = kotlin.collections.CollectionsKt.createListBuilder();
                    // The general-catalog section and both headers appear only when a site is
                    // present and its general mix catalog flag is set.
                    if (site2 != null && site2.isGeneralMixCatalogEnabled) {
                        builder.add(new MixChooserHeader(mixChooserViewModel.context.getString(R.string.kMCapp_genericMix_header_genericMix)));
                        final String line1 = mixChooserViewModel.context.getString(R.string.kMCapp_genericMix_listElementTitle_generalMixCatalog);
                        final String line2 = mixChooserViewModel.context.getString(R.string.kMCapp_genericMix_listElementsubtitle_dontSeeAMix);
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(line1, "line1");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(line2, "line2");
                        // Catalog entry with no product, tagged CatalogFilter.MIX_CATALOG.
                        builder.add(new ProductListItem(line1, line2, null, CatalogFilter.MIX_CATALOG, false, false, true));
                        final Product2 selectedProduct = mixChooserViewModel.getSelectedProduct();
                        if (selectedProduct != null) {
                            // The selected product is added here only when it is not among
                            // otherProducts or the first filter match, so it can't be listed
                            // again in the approved section.
                            boolean notListed = !kotlin.jvm.internal.Intrinsics.areEqual(firstFiltered, selectedProduct);
                            for (final Object element : otherProducts) {
                                if (kotlin.jvm.internal.Intrinsics.areEqual((Product2)element, selectedProduct)) {
                                    notListed = false;
                                    break;
                                }
                            }
                            if (notListed) {
                                final String searchText = mixChooserViewModel.getSearchQuery();
                                // The selected product is matched against the view model's current
                                // query, with null treated as an empty string, not against
                                // lowerCaseSearchText.
                                if (StringUtils.matchesSearch(selectedProduct, searchText == null ? "" : searchText)) {
                                    final User session = mixChooserViewModel.getUser();
                                    builder.add(ProductListItem.createDefault(session == null ? null : session.region, site2, selectedProduct, mixChooserViewModel.catalogFilter, mixChooserViewModel.context, true));
                                }
                            }
                        }
                        // Flags the section's final entry: the selected product if it was added,
                        // otherwise the catalog entry.
                        final Object last = kotlin.collections.CollectionsKt.lastOrNull(builder);
                        final ProductListItem lastItem = last instanceof ProductListItem ? (ProductListItem)last : null;
                        if (lastItem != null) {
                            lastItem.isLast = true;
                        }
                    }
                    final User session = mixChooserViewModel.getUser();
                    final Region account = session == null ? null : session.region;
                    final Iterable otherProductSet = kotlin.collections.CollectionsKt.toSet(otherProducts);
                    // Recent entries without a product id are skipped.
                    final ArrayList recentIds = new ArrayList<>();
                    for (final RecentApprovedProduct entry : (Iterable<RecentApprovedProduct>)recentProducts) {
                        final String productId = entry.productId;
                        if (productId == null) {
                            continue;
                        }
                        recentIds.add(productId);
                    }
                    final ArrayList recentResults = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(recentIds, 10));
                    List recentItems = kotlin.collections.EmptyList.INSTANCE;
                    // For each recent id in order, the first product in otherProducts with that id
                    // becomes a recent entry. Example: recent ids [A, B, A] with only A in
                    // otherProducts gives two entries for A and none for B. Recent entries are not
                    // checked against the search text.
                    for (final Object recentId : recentIds) {
                        Product2 match = null;
                        for (final Object candidate : otherProductSet) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(((Product2)candidate).id, (String)recentId)) {
                                match = (Product2)candidate;
                                break;
                            }
                        }
                        kotlin.Unit added;
                        if (match == null) {
                            added = null;
                        }
                        else {
                            recentItems = kotlin.collections.CollectionsKt.plus(recentItems, ProductListItem.createRecent(account, site2, match, mixChooserViewModel.catalogFilter, mixChooserViewModel.context, true));
                            added = kotlin.Unit.INSTANCE;
                        }
                        recentResults.add(added);
                    }
                    final User session2 = mixChooserViewModel.getUser();
                    final Region account2 = session2 == null ? null : session2.region;
                    final Iterable otherProductSet2 = kotlin.collections.CollectionsKt.toSet(otherProducts);
                    // Ids already shown as recent entries are collected so those products are left
                    // out of the search matches below.
                    final ArrayList shownIds = new ArrayList<>();
                    for (final Object item : recentItems) {
                        final Product2 product = ((ProductListItem)item).product;
                        final String id = product == null ? null : product.id;
                        if (id == null) {
                            continue;
                        }
                        shownIds.add(id);
                    }
                    final ArrayList remaining = new ArrayList<>();
                    for (final Object element : otherProductSet2) {
                        if (!kotlin.collections.CollectionsKt.contains(shownIds, ((Product2)element).id)) {
                            remaining.add(element);
                        }
                    }
                    final ArrayList matchResults = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(remaining, 10));
                    List matchingItems = kotlin.collections.EmptyList.INSTANCE;
                    // Only remaining products matching lowerCaseSearchText become default entries.
                    for (final Object element : remaining) {
                        final Product2 product = (Product2)element;
                        if (StringUtils.matchesSearch(product, lowerCaseSearchText)) {
                            matchingItems = kotlin.collections.CollectionsKt.plus(matchingItems, ProductListItem.createDefault(account2, site2, product, mixChooserViewModel.catalogFilter, mixChooserViewModel.context, true));
                        }
                        matchResults.add(kotlin.Unit.INSTANCE);
                    }
                    // Search matches are ordered by item name, with subtitle breaking ties; recent
                    // entries keep their order.
                    final Collection sortedItems = kotlin.collections.CollectionsKt.sortedWith(matchingItems, kotlin.comparisons.ComparisonsKt.compareBy(ItemNameSelector.INSTANCE, ItemSubtitleSelector.INSTANCE));
                    // The approved header is added only when at least one approved entry will
                    // follow it.
                    if (site2 != null && site2.isGeneralMixCatalogEnabled
                            && (!recentItems.isEmpty() || !sortedItems.isEmpty() || filteredItem != null)) {
                        builder.add(new MixChooserHeader(mixChooserViewModel.context.getString(R.string.kMCapp_genericMix_header_approvedMixes)));
                    }
                    // Approved order is filter match, then recent entries, then sorted search
                    // matches.
                    ExtensionKt.addIfNotNull(builder, filteredItem);
                    builder.addAll(recentItems);
                    builder.addAll(sortedItems);
                    // Flags the last entry of the whole list; if the approved section is empty,
                    // this is the general section's last entry again.
                    final Object last = kotlin.collections.CollectionsKt.lastOrNull(builder);
                    final ProductListItem lastItem = last instanceof ProductListItem ? (ProductListItem)last : null;
                    if (lastItem != null) {
                        lastItem.isLast = true;
                    }
                    final List items = kotlin.collections.CollectionsKt.build(builder);
                    // Marks the first list entry whose product equals the selection's product. If
                    // the selection holds no product, the general catalog entry also has none and
                    // so it is the one marked.
                    if (mixChooserViewModel.getMixSelection() != null) {
                        Object found = null;
                        for (final Object element : items) {
                            final Entry entry = (Entry)element;
                            if (entry instanceof ProductListItem) {
                                final ProductListItem selected = mixChooserViewModel.getMixSelection();
                                if (kotlin.jvm.internal.Intrinsics.areEqual(((ProductListItem)entry).product, selected == null ? null : selected.product)) {
                                    found = element;
                                    break;
                                }
                            }
                        }
                        final ProductListItem selectedItem = found instanceof ProductListItem ? (ProductListItem)found : null;
                        if (selectedItem != null) {
                            selectedItem.isSelected = true;
                        }
                    }
                    // Publishes the finished list; this is the only place this observer writes
                    // state.
                    LiveDataResultKt.setSuccess(mixChooserViewModel.getItems(), items);
                }
                break;
            }
        }
    }
}
