/*
 * Each get() call builds a new AppComponent.SSDFragmentFactory from the payload details activity
 * component's self and fragmentInjectors fields, in that order, with null last.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class SSDFragmentFactoryProvider implements Provider<Object> {
    public final AppComponent.PayloadDetailsActivityComponent provider;

    public SSDFragmentFactoryProvider(AppComponent.PayloadDetailsActivityComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.SSDFragmentFactory(this.provider.self, this.provider.fragmentInjectors, null);
    }
}
