/*
 * Adapts a dagger.Lazy of OrderTitleSource to a Kotlin Function0, so LazyKt.lazy calls it once on
 * first access; super(0) declares an arity of zero.
 */
package app.orders.address;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.order.create.OrderTitleSource;
import dagger.Lazy;

public final class SearchModelLazy extends Lambda<OrderTitleSource> implements Function0<OrderTitleSource> {
    public final Lazy<OrderTitleSource> lazySearchModel;

    public SearchModelLazy(Lazy<OrderTitleSource> lazySearchModel) {
        super(0);
        this.lazySearchModel = lazySearchModel;
    }

    @Override // Function0
    public OrderTitleSource invoke() {
        return this.lazySearchModel.get();
    }
}
