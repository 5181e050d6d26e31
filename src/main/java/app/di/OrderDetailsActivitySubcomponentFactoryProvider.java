/*
 * Provides OrderDetailsActivitySubcomponentFactory objects as Object through
 * javax.inject.Provider, each made from the held AppComponent's self.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class OrderDetailsActivitySubcomponentFactoryProvider implements Provider<Object> {
    /**
     * Set once in the constructor and read only inside get.
     */
    public final AppComponent provider;

    public OrderDetailsActivitySubcomponentFactoryProvider(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each call builds a new order-details activity subcomponent factory.
        return new AppComponent.OrderDetailsActivitySubcomponentFactory(this.provider.self, null);
    }
}
