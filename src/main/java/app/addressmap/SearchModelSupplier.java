package app.addressmap;

import app.order.create.OrderTitleSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Calls the source only on the first read of the lazy search model, not earlier.
 */
public final class SearchModelSupplier extends Lambda implements Function0<OrderTitleSource> {
    public final AddressSource<OrderTitleSource> source;

    public SearchModelSupplier(AddressSource<OrderTitleSource> addressSource) {
        super(0);
        this.source = addressSource;
    }

    @Override
    public OrderTitleSource invoke() {
        return this.source.get();
    }
}
