/*
 * Supplies the ViewModelProvider.Factory for a view model scoped to a navigation back stack entry,
 * working it out again on each invoke.
 */
package app.di3;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.reflect.KProperty;

/** Uses the producer's factory when it yields one, else the back stack entry's default factory. */
public final class DefaultFactoryLambda extends Lambda implements Function0 {
    public final Function0 factoryProducer;
    public final Lazy backStackEntry;

    @Override
    public Object invoke() {
        Function0 factoryProducer = this.factoryProducer;
        ViewModelProvider.Factory factory;
        if (factoryProducer != null) {
            factory = (ViewModelProvider.Factory) factoryProducer.invoke();
            // A producer that returns null falls through to the entry's default factory, just as a
            // missing producer does.
            if (factory != null) {
                return factory;
            }
        }
        // The lazy entry is resolved only here, so when the producer yields a factory the back
        // stack entry is never looked up.
        NavBackStackEntry value = (NavBackStackEntry) backStackEntry.getValue();
        factory = value.getDefaultViewModelProviderFactory();
        return factory;
    }

    public DefaultFactoryLambda(Function0 factoryProducer, Lazy backStackEntry, KProperty property) {
        super(0);
        this.factoryProducer = factoryProducer;
        this.backStackEntry = backStackEntry;
    }
}
