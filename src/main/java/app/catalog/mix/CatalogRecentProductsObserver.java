/*
 * Forwards each new recent-products list to the chooser's view model. The view model, site and
 * search text are captured at construction and kept as plain Objects, then cast back on every
 * change. The list is stored first and then used, with that site and text, to rebuild the product
 * list.
 */
package app.catalog.mix;

import androidx.lifecycle.Observer;

import java.util.List;

import site.model.Site;

/**
 * Rebuilds the catalog mix chooser's list when its recent products change; key is the lowercased
 * search text. (Taken out of the shared app.socket.events.ScreenUpdateObserver, where it was kind 3.)
 */
public final class CatalogRecentProductsObserver implements Observer {
    public final Object owner;
    public final Object source;
    public final Object key;

    public CatalogRecentProductsObserver(final CatalogMixChooserViewModel productSearchViewModel, final Site site2, final String s) {
        this.owner = productSearchViewModel;
        this.source = site2;
        this.key = s;
    }

    @Override
    public final void onChanged(final Object o) {
                final CatalogMixChooserViewModel productSearchViewModel = (CatalogMixChooserViewModel)this.owner;
                final Site site = (Site)this.source;
                final String lowerCaseSearchText = (String)this.key;
                final List list = (List)o;
                // These checks throw when the view model, search text or emitted list is null. The
                // site is never checked, so a null site is passed on to updateProductList.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productSearchViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lowerCaseSearchText, "$lowerCaseSearchText");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "recentProducts");
                productSearchViewModel.setRecentApprovedProducts(list);
                productSearchViewModel.updateProductList(site, list, lowerCaseSearchText);
    }
}
