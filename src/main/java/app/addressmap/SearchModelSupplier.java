/*
 * Kotlin no-argument function that resolves a Dagger Lazy of OrderTitleSource; the presenter wraps
 * it in a Kotlin lazy, so get runs only on the first getSearchModel.
 */
package app.addressmap;

import app.order.create.OrderTitleSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import dagger.Lazy;

public final class SearchModelSupplier extends Lambda<OrderTitleSource> implements Function0<OrderTitleSource> {
    public final Lazy<OrderTitleSource> source;

    public SearchModelSupplier(Lazy<OrderTitleSource> addressSource) {
        super(0);
        this.source = addressSource;
    }

    @Override
    public OrderTitleSource invoke() {
        return this.source.get();
    }
}
