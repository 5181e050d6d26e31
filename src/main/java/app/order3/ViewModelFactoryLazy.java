/*
 * Function that yields the ViewModelProvider.Factory for a navigation-scoped view model. It uses
 * the supplied producer's factory when that producer gives one, otherwise the default factory of
 * the lazily resolved back stack entry.
 */
package app.order3;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

public final class ViewModelFactoryLazy extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function0 overrideFactoryProvider;

    /**
     * The same lazy is handed to the view-model store function, so both resolve one back stack
     * entry, and only once.
     */
    public final kotlin.Lazy entryLazy;

    public ViewModelFactoryLazy(kotlin.jvm.functions.Function0 overrideFactoryProvider, kotlin.Lazy entryLazy, kotlin.reflect.KProperty property) {
        super(0);
        this.overrideFactoryProvider = overrideFactoryProvider;
        this.entryLazy = entryLazy;
    }

    @Override
    public Object invoke() {
        kotlin.jvm.functions.Function0 producer = this.overrideFactoryProvider;
        ViewModelProvider.Factory factory;
        // A null producer, or one that returns null, falls through to the entry's default factory,
        // and only in that case is the entry lazy resolved.
        if (producer != null) {
            factory = (ViewModelProvider.Factory) producer.invoke();
            if (factory != null) {
                return factory;
            }
        }
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.entryLazy.getValue();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(backStackEntry, "backStackEntry");
        factory = backStackEntry.getDefaultViewModelProviderFactory();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(factory, "backStackEntry.defaultViewModelProviderFactory");
        return factory;
    }

}
