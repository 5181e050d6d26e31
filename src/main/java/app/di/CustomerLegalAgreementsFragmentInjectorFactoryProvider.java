/*
 * Provides CustomerLegalAgreementsFragmentInjectorFactory objects as Object, built from the held
 * AppComponent's self field.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class CustomerLegalAgreementsFragmentInjectorFactoryProvider implements Provider<Object> {
    /**
     * Assigned once by the constructor; a null value fails only later, when get dereferences it.
     */
    public final AppComponent provider;

    public CustomerLegalAgreementsFragmentInjectorFactoryProvider(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each call returns a separate customer legal-agreements injector factory.
        return new AppComponent.CustomerLegalAgreementsFragmentInjectorFactory(this.provider.self, null);
    }
}
