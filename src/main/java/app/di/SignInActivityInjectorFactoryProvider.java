/*
 * Each get() call returns a new AppComponent.SignInActivityInjectorFactory built from the held
 * AppComponent's self field, with null as the final argument.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class SignInActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent provider;

    public SignInActivityInjectorFactoryProvider(AppComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.SignInActivityInjectorFactory(this.provider.self, null);
    }
}
