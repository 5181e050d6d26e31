/*
 * Each get() call builds a new
 * AppComponent.BatteryStatusDialogFragmentSubcomponentFactoryForCurrent from the current orders
 * activity component's parentComponent and self fields, in that order, passing null as the final
 * argument.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class BatteryStatusDialogFragmentSubcomponentFactoryForCurrentProvider implements Provider<Object> {
    public final AppComponent.CurrentOrdersActivityComponent provider;

    public BatteryStatusDialogFragmentSubcomponentFactoryForCurrentProvider(AppComponent.CurrentOrdersActivityComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.BatteryStatusDialogFragmentSubcomponentFactoryForCurrent(this.provider.parentComponent, this.provider.self, null);
    }
}
