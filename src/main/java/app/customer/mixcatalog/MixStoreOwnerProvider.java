/*
 * Returns the ViewModelStore of a lazily resolved back stack entry. View models created through it
 * are held by that entry's store instead of a fragment's, and the lookup runs only on the first
 * call.
 */
package app.customer.mixcatalog;

import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class MixStoreOwnerProvider extends Lambda implements Function0 {
    public final Lazy backStackEntry;

    @Override // functions.Function0
    public Object invoke() {
        NavBackStackEntry value = (NavBackStackEntry) this.backStackEntry.getValue();
        Intrinsics.checkExpressionValueIsNotNull(value, "backStackEntry");
        return value.getViewModelStore();
    }

    public MixStoreOwnerProvider(Lazy lazy, KProperty kProperty) {
        super(0);
        this.backStackEntry = lazy;
    }
}
