/*
 * Supplies SignInPhoneNumberFragmentInjectorFactory objects from a SignInActivitySubcomponent,
 * typed as Object through javax.inject.Provider.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class SignInPhoneNumberFragmentInjectorFactoryProvider implements Provider<Object> {
    /**
     * Held unchanged for the provider's lifetime; a null here throws only when get dereferences
     * it.
     */
    public final AppComponent.SignInActivitySubcomponent provider;

    public SignInPhoneNumberFragmentInjectorFactoryProvider(AppComponent.SignInActivitySubcomponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new phone-number fragment injector factory per call, with parentComponent before self.
        return new AppComponent.SignInPhoneNumberFragmentInjectorFactory(this.provider.parentComponent, this.provider.self, null);
    }
}
