/*
 * Hands out ArchiveOrdersActivitySubcomponentFactory objects through the untyped
 * javax.inject.Provider interface, built from the wrapped AppComponent.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class ArchiveOrdersActivitySubcomponentFactoryProvider implements Provider<Object> {
    /**
     * Set once in the constructor; its self field is read anew at each get.
     */
    public final AppComponent provider;

    public ArchiveOrdersActivitySubcomponentFactoryProvider(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each call returns a new archive-orders activity subcomponent factory.
        return new AppComponent.ArchiveOrdersActivitySubcomponentFactory(this.provider.self, null);
    }
}
