/*
 * Singleton one-argument function that maps a ProductListItem to its description field. A null
 * item fails the non-null check before the field is read.
 */
package app.catalog.mix;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.orders.request.ProductListItem;
import kotlin.jvm.internal.Intrinsics;

public final class SelectResultProperty extends Lambda<String> implements Function1<ProductListItem, String> {
    public static final SelectResultProperty INSTANCE = new SelectResultProperty();

    public SelectResultProperty() {
        super(1);
    }

    @Override
    public String invoke(ProductListItem productListItem) {
        Intrinsics.checkNotNullParameter(productListItem, "it");
        return productListItem.description;
    }
}
