/*
 * Each get() call builds a new AppComponent.AboutBatteryStatusDialogFactory from the held About
 * activity subcomponent's appComponent and self fields, passing null as the final argument.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class AboutBatteryStatusDialogFactoryProvider implements Provider<Object> {
    public final AppComponent.AboutActivitySubcomponent provider;

    public AboutBatteryStatusDialogFactoryProvider(AppComponent.AboutActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.AboutBatteryStatusDialogFactory(this.provider.appComponent, this.provider.self, null);
    }
}
