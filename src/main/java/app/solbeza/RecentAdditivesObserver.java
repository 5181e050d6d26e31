/*
 * Rebuilds the additive chooser's list each time the recent additives change. Recent additives
 * known to the model come first, in recent order. They are followed by the other additives whose
 * description or external id contains the search text, sorted with NameComparator. The last row is
 * flagged, selected rows are marked, and once four are selected every unselected row is disabled.
 * The rows are posted as one success result behind a header of the selected additives.
 */
package app.solbeza;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.catalog.CatalogFilter;
import app.dordetix.DordeTix;
import app.orders.request.Product2;
import app.orders.request.ProductListItem;
import app.ssd.CollectionUtilsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import network.SuccessResult;

/**
 * Rebuilds the additive chooser's list when the recent additives change. (Taken out of the shared
 * app.address.list.ResultObserver, where it was kind 2.)
 */
public final class RecentAdditivesObserver implements Observer {
    public final Object target;
    public final Object argument;

    public RecentAdditivesObserver(AdditiveChooserModel model, String lowerCaseSearchText) {
        this.target = model;
        this.argument = lowerCaseSearchText;
    }

    @Override
    public final void onChanged(Object obj) {
                AdditiveChooserModel additiveChooserModel = (AdditiveChooserModel) this.target;
                String lowerCaseSearchText = (String) this.argument;
                List<DordeTix> recentAdditives = (List) obj;
                // The model, the search text and the list must be non-null; a null one throws
                // before any row is built.
                Intrinsics.checkNotNullParameter(additiveChooserModel, "this$0");
                Intrinsics.checkNotNullParameter(lowerCaseSearchText, "$lowerCaseSearchText");
                Intrinsics.checkNotNullExpressionValue(recentAdditives, "result");
                // Recent entries are matched against the model's full additive list by id; a
                // recent id with no matching additive adds no row.
                List<Product2> additives = additiveChooserModel.getAdditives();
                ArrayList<ProductListItem> items = new ArrayList<>();
                // Recently used additives come first, in the order of the recent list.
                for (DordeTix dordeTix : recentAdditives) {
                    for (Product2 product : additives) {
                        if (Intrinsics.areEqual(dordeTix.id, product.id)) {
                            // An empty description is shown as "--"; the subtitle stays "--"
                            // unless the external id is non-empty.
                            String title = app.text.StringUtils.isEmpty(product.description) ? "--" : product.description;
                            String subtitle = "--";
                            if (!app.text.StringUtils.isEmpty(product.externalId)) {
                                subtitle = product.externalId;
                            }
                            // Recent rows take the RECENT filter and are added even when they do
                            // not contain the search text.
                            items.add(new ProductListItem(title, subtitle, product, CatalogFilter.RECENT, false, false, true));
                            // Only the first additive with that id is taken.
                            break;
                        }
                    }
                }
                Iterable<Product2> allAdditives = additiveChooserModel.getAdditives();
                List matchingItems = EmptyList.INSTANCE;
                // Ids of the recent rows, used to keep those additives out of the search matches
                // so none appears twice.
                ArrayList<String> recentIds = new ArrayList<>();
                for (ProductListItem item : items) {
                    Product2 product = item.product;
                    String id = product != null ? product.id : null;
                    if (id != null) {
                        recentIds.add(id);
                    }
                }
                ArrayList<Product2> remainingAdditives = new ArrayList<>();
                for (Product2 product : allAdditives) {
                    if (!CollectionsKt.contains(recentIds, product.id)) {
                        remainingAdditives.add(product);
                    }
                }
                ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(remainingAdditives, 10));
                for (Product2 additive : remainingAdditives) {
                    String description = additive.description;
                    // Both sides are lower case, so the match ignores case; an empty search text
                    // matches every additive that has a description or an external id.
                    boolean matches = description != null && StringsKt.contains(description.toLowerCase(), lowerCaseSearchText, false);
                    if (!matches) {
                        String externalId = additive.externalId;
                        matches = externalId != null && StringsKt.contains(externalId.toLowerCase(), lowerCaseSearchText, false);
                    }
                    if (matches) {
                        String title = app.text.StringUtils.isEmpty(additive.description) ? "--" : additive.description;
                        String subtitle = app.text.StringUtils.isEmpty(additive.externalId) ? "--" : additive.externalId;
                        matchingItems = CollectionsKt.plus(matchingItems, new ProductListItem(title, subtitle, additive, CatalogFilter.DEFAULT, false, false, true));
                    }
                    results.add(Unit.INSTANCE);
                }
                // Search matches, sorted with NameComparator, follow the recent rows, which keep
                // their recent order.
                items.addAll(CollectionsKt.sortedWith(matchingItems, new NameComparator()));
                if (!items.isEmpty()) {
                    // Flag the last entry of the list.
                    int lastIndex = items.size() - 1;
                    ProductListItem lastItem = items.get(lastIndex);
                    Intrinsics.checkNotNullParameter(lastItem, "productListItem");
                    // Only isLast becomes true. For example, with three rows the third is removed
                    // at index 2 and this copy is added back in the same place.
                    ProductListItem updatedLastItem = ProductListItem.copy$default(lastItem, null, null, null, null, false, true, false, 95);
                    items.remove(lastIndex);
                    items.add(updatedLastItem);
                }
                SelectedAdditives selectedAdditivesHeader = new SelectedAdditives(new ArrayList(additiveChooserModel.getSelectedItems()));
                List header = CollectionUtilsKt.singletonListOf(selectedAdditivesHeader);
                // Four or more selected additives count as the limit.
                boolean limitReached = additiveChooserModel.getSelectedItems().size() >= 4;
                ArrayList<ProductListItem> listItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (ProductListItem item : items) {
                    boolean selected = false;
                    for (ProductListItem selectedItem : additiveChooserModel.getSelectedItems()) {
                        Product2 selectedProduct = selectedItem.product;
                        String selectedId = selectedProduct == null ? null : selectedProduct.id;
                        Product2 product = item.product;
                        // Rows are compared to the selection by product id; two missing ids
                        // compare equal.
                        if (Intrinsics.areEqual(selectedId, product == null ? null : product.id)) {
                            selected = true;
                            break;
                        }
                    }
                    if (selected) {
                        Intrinsics.checkNotNullParameter(item, "productListItem");
                        String title = item.title;
                        String subtitle = item.description;
                        Product2 product = item.product;
                        CatalogFilter filter = item.type;
                        boolean isLast = item.isLast;
                        boolean enabled = item.isEnabled;
                        // A selected row keeps its other fields and is marked selected, so it
                        // stays enabled even at the limit.
                        item = new ProductListItem(title, subtitle, product, filter, true, isLast, enabled);
                    } else if (limitReached) {
                        Intrinsics.checkNotNullParameter(item, "productListItem");
                        // At the limit each unselected row is disabled with its other fields kept,
                        // so only selected rows stay enabled.
                        item = ProductListItem.copy$default(item, null, null, null, null, false, false, false, 63);
                    }
                    listItems.add(item);
                }
                // The selected-additives header comes first, followed by the rows, all in one
                // success result.
                additiveChooserModel.observeResults().setValue(new SuccessResult(CollectionsKt.plus(header, listItems), null));
    }
}
