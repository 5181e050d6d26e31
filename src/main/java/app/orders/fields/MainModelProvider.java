/*
 * Function0 that, when invoked, fetches the CreateOrderViewModel from a Dagger Lazy, so a Kotlin
 * lazy delegate can defer that lookup until first use.
 */
package app.orders.fields;

import app.order.create.CreateOrderViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainModelProvider extends Lambda implements Function0 {
    public final dagger.Lazy<CreateOrderViewModel> lazyMainModel;

    public MainModelProvider(dagger.Lazy<CreateOrderViewModel> lazyMainModel) {
        super(0);
        this.lazyMainModel = lazyMainModel;
    }

    @Override
    public Object invoke() {
        // The cast only narrows the value; callers still receive it typed as Object.
        return (CreateOrderViewModel) this.lazyMainModel.get();
    }
}
