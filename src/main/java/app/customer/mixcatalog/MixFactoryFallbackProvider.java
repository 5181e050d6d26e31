/*
 * Chooses the ViewModel factory: the parent producer's factory when a producer exists and returns
 * non-null, otherwise the default factory of the lazily resolved back stack entry.
 */
package app.customer.mixcatalog;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class MixFactoryFallbackProvider extends Lambda implements Function0 {
    public final Function0 parentOwnerProvider;
    public final Lazy backStackEntry;

    @Override // functions.Function0
    public Object invoke() {
        ViewModelProvider.Factory factory;
        Function0 function0 = this.parentOwnerProvider;
        // A null producer skips invoke entirely, and a producer returning null also falls through
        // to the back stack entry.
        if (function0 == null || (factory = (ViewModelProvider.Factory) function0.invoke()) == null) {
            // Resolves the shared lazy if nothing has resolved it yet, so the navigation lookup
            // runs here only on the fallback path.
            NavBackStackEntry value = (NavBackStackEntry) this.backStackEntry.getValue();
            Intrinsics.checkExpressionValueIsNotNull(value, "backStackEntry");
            factory = value.getDefaultViewModelProviderFactory();
            Intrinsics.checkExpressionValueIsNotNull(factory, "backStackEntry.defaultViewModelProviderFactory");
        }
        return factory;
    }

    public MixFactoryFallbackProvider(Function0 function0, Lazy lazy, KProperty kProperty) {
        super(0);
        this.parentOwnerProvider = function0;
        this.backStackEntry = lazy;
    }
}
