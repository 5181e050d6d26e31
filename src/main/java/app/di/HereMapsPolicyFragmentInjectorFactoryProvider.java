/*
 * Each get() call returns a new AppComponent.HereMapsPolicyFragmentInjectorFactory built from the
 * held AppComponent's self field, with null as the final argument.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class HereMapsPolicyFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent provider;

    public HereMapsPolicyFragmentInjectorFactoryProvider(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.HereMapsPolicyFragmentInjectorFactory(this.provider.self, null);
    }
}
