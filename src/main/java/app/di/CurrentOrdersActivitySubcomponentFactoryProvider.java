/*
 * Provides CurrentOrdersActivitySubcomponentFactory objects typed as Object, each built from the
 * held AppComponent's self field.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class CurrentOrdersActivitySubcomponentFactoryProvider implements Provider<Object> {
    /**
     * Held for the provider's lifetime and read only inside get.
     */
    public final AppComponent provider;

    public CurrentOrdersActivitySubcomponentFactoryProvider(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each call creates a new current-orders activity subcomponent factory.
        return new AppComponent.CurrentOrdersActivitySubcomponentFactory(this.provider.self, null);
    }
}
