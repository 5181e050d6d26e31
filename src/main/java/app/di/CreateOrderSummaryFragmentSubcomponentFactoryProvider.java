/*
 * Wraps a FragmentParentComponent and turns it into CreateOrderSummaryFragmentSubcomponentFactory
 * objects on demand, returned as Object through javax.inject.Provider.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class CreateOrderSummaryFragmentSubcomponentFactoryProvider implements Provider<Object> {
    /**
     * Both self and parentComponent are read from this at each get, so the factory sees their
     * values at call time.
     */
    public final AppComponent.FragmentParentComponent provider;

    public CreateOrderSummaryFragmentSubcomponentFactoryProvider(AppComponent.FragmentParentComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new summary subcomponent factory per call, wired to self and parentComponent.
        return new AppComponent.CreateOrderSummaryFragmentSubcomponentFactory(this.provider.self, this.provider.parentComponent, null);
    }
}
