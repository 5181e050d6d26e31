/*
 * Each get() call builds a new AppComponent.VelbeZoFragmentSubcomponentFactoryForCurrent from the
 * current orders activity component's parentComponent and self fields, in that order, passing null
 * as the final argument.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class VelbeZoFragmentSubcomponentFactoryForCurrentProvider implements Provider<Object> {
    public final AppComponent.CurrentOrdersActivityComponent provider;

    public VelbeZoFragmentSubcomponentFactoryForCurrentProvider(AppComponent.CurrentOrdersActivityComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.VelbeZoFragmentSubcomponentFactoryForCurrent(this.provider.parentComponent, this.provider.self, null);
    }
}
