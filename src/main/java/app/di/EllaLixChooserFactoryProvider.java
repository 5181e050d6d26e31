/*
 * Supplies EllaLixChooserFactory objects built from a PayloadDetailsActivityComponent, returned as
 * Object through javax.inject.Provider.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class EllaLixChooserFactoryProvider implements Provider<Object> {
    /**
     * Its self and fragmentInjectors are read at call time, so every factory gets the
     * fragmentInjectors this component holds at that moment.
     */
    public final AppComponent.PayloadDetailsActivityComponent provider;

    public EllaLixChooserFactoryProvider(AppComponent.PayloadDetailsActivityComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new ticket-chooser factory per call, passing this activity component's
        // fragmentInjectors.
        return new AppComponent.EllaLixChooserFactory(this.provider.self, this.provider.fragmentInjectors, null);
    }
}
