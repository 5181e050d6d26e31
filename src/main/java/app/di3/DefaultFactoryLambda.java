package app.di3;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

/** Uses the producer's factory when it yields one, else the back stack entry's default factory. */
public final class DefaultFactoryLambda extends ou.j_2 implements nu.a_2 {
    public final nu.a_2 factoryProducer;
    public final cu.d_2 backStackEntry;

    @Override
    public Object d() {
        nu.a_2 factoryProducer = this.factoryProducer;
        ViewModelProvider.Factory factory;
        // A null producer, or one that yields null, falls back to the entry's default factory.
        if (factoryProducer != null) {
            factory = (ViewModelProvider.Factory) factoryProducer.d();
            if (factory != null) {
                return factory;
            }
        }
        // The lazy entry is read only on fallback, so it stays unresolved whenever the producer
        // supplies a factory.
        NavBackStackEntry value = (NavBackStackEntry) backStackEntry.getValue();
        factory = value.getDefaultViewModelProviderFactory();
        return factory;
    }

    public DefaultFactoryLambda(nu.a_2 factoryProducer, cu.d_2 backStackEntry, uu.h_2 property) {
        super(0);
        this.factoryProducer = factoryProducer;
        this.backStackEntry = backStackEntry;
    }
}
