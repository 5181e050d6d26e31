/*
 * Singleton one-argument function that maps a ProductListItem to its title field. A null item
 * fails the non-null check before the field is read.
 */
package app.catalog.mix;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.orders.request.ProductListItem;
import kotlin.jvm.internal.Intrinsics;

public final class SelectQueryProperty extends Lambda<String> implements Function1<ProductListItem, String> {
    public static final SelectQueryProperty INSTANCE = new SelectQueryProperty();

    public SelectQueryProperty() {
        super(1);
    }

    @Override
    public String invoke(ProductListItem productListItem) {
        Intrinsics.checkNotNullParameter(productListItem, "it");
        return productListItem.title;
    }
}
