/*
 * Each get() call builds a new AppComponent.AddUserBatteryStatusDialogFragmentInjectorFactory from
 * the add-user activity component's appComponent and selfComponent fields, so every factory is
 * tied to that one activity component; null fills the last argument.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class AddUserBatteryStatusDialogFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.AddUserActivityComponent provider;

    public AddUserBatteryStatusDialogFragmentInjectorFactoryProvider(AppComponent.AddUserActivityComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.AddUserBatteryStatusDialogFragmentInjectorFactory(this.provider.appComponent, this.provider.selfComponent, null);
    }
}
