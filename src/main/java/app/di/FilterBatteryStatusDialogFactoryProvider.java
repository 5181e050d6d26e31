/*
 * Each get() call builds a new AppComponent.FilterBatteryStatusDialogFactory from the filter
 * activity subcomponent's appComponent and self fields, in that order, with null as the final
 * argument.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class FilterBatteryStatusDialogFactoryProvider implements Provider<Object> {
    public final AppComponent.FilterActivitySubcomponent provider;

    public FilterBatteryStatusDialogFactoryProvider(AppComponent.FilterActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.FilterBatteryStatusDialogFactory(this.provider.appComponent, this.provider.self, null);
    }
}
