/*
 * Each get() call builds a new AppComponent.AddressChooserFactory from the fragment parent
 * component's self and parentComponent fields, in that order, with null last.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class AddressChooserFactoryProvider implements Provider<Object> {
    public final AppComponent.FragmentParentComponent provider;

    public AddressChooserFactoryProvider(AppComponent.FragmentParentComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.AddressChooserFactory(this.provider.self, this.provider.parentComponent, null);
    }
}
