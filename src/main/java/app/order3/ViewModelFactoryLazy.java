package app.order3;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

/**
 * Picks the factory used to build the view model for a back stack entry.
 */
public final class ViewModelFactoryLazy extends ou.j_2 implements nu.a_2 {

    public final nu.a_2 overrideFactoryProvider;

    public final cu.d_2 entryLazy;

    public ViewModelFactoryLazy(nu.a_2 overrideFactoryProvider, cu.d_2 entryLazy, uu.h_2 property) {
        super(0);
        this.overrideFactoryProvider = overrideFactoryProvider;
        this.entryLazy = entryLazy;
    }

    /**
     * A non-null factory from overrideFactoryProvider wins. A null producer or a null result falls
     * back to the entry's default factory.
     */
    @Override
    public Object d() {
        nu.a_2 producer = this.overrideFactoryProvider;
        ViewModelProvider.Factory factory;
        if (producer != null) {
            factory = (ViewModelProvider.Factory) producer.d();
            if (factory != null) {
                return factory;
            }
        }
        NavBackStackEntry backStackEntry = (NavBackStackEntry) this.entryLazy.getValue();
        xo.c_2.b(backStackEntry, "backStackEntry");
        factory = backStackEntry.getDefaultViewModelProviderFactory();
        xo.c_2.b(factory, "backStackEntry.defaultViewModelProviderFactory");
        return factory;
    }

}
