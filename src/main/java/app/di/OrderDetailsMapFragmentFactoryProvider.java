/*
 * Each get() call builds a new AppComponent.OrderDetailsMapFragmentFactory from the payload
 * details activity component's self and fragmentInjectors fields, in that order, with null as the
 * final argument.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class OrderDetailsMapFragmentFactoryProvider implements Provider<Object> {
    public final AppComponent.PayloadDetailsActivityComponent provider;

    public OrderDetailsMapFragmentFactoryProvider(AppComponent.PayloadDetailsActivityComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.OrderDetailsMapFragmentFactory(this.provider.self, this.provider.fragmentInjectors, null);
    }
}
