/*
 * Zero-argument function that returns the factory given at construction, the same instance on
 * every call, for places that expect a factory producer.
 */
package app.customer.mixcatalog;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MixFactoryProvider extends Lambda implements Function0 {
    public final ViewModelProvider.Factory factory;

    @Override // functions.Function0
    public Object invoke() {
        return this.factory;
    }

    public MixFactoryProvider(ViewModelProvider.Factory factory) {
        super(0);
        this.factory = factory;
    }
}
