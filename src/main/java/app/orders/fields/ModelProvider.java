/*
 * Function0 that, when invoked, fetches the OrderFieldsStore from a Dagger Lazy, letting a Kotlin
 * lazy delegate defer the lookup.
 */
package app.orders.fields;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModelProvider extends Lambda implements Function0 {
    public final dagger.Lazy<OrderFieldsStore> lazyModel;

    public ModelProvider(dagger.Lazy<OrderFieldsStore> lazyModel) {
        super(0);
        this.lazyModel = lazyModel;
    }

    @Override
    public Object invoke() {
        return this.lazyModel.get();
    }
}
