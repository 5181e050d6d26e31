/*
 * Turns a SignInActivitySubcomponent into SignInBatteryStatusDialogFragmentInjectorFactory
 * objects, returned as Object through javax.inject.Provider.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class SignInBatteryStatusDialogFragmentInjectorFactoryProvider implements Provider<Object> {
    /**
     * Read on every get, so each factory gets parentComponent and self as they are at that moment.
     */
    public final AppComponent.SignInActivitySubcomponent provider;

    public SignInBatteryStatusDialogFragmentInjectorFactoryProvider(AppComponent.SignInActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new sign-in dialog injector factory per call, with parentComponent before self.
        return new AppComponent.SignInBatteryStatusDialogFragmentInjectorFactory(this.provider.parentComponent, this.provider.self, null);
    }
}
