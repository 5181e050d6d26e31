/*
 * Supplies the add-user screen's UserConfigFragment map entry: each get() builds a fresh
 * UserConfigFragmentInjectorFactory from the held activity component's application component and
 * that component itself.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class UserConfigFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.AddUserActivityComponent provider;

    public UserConfigFragmentInjectorFactoryProvider(AppComponent.AddUserActivityComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new user-config injector factory per call, from appComponent then selfComponent.
        return new AppComponent.UserConfigFragmentInjectorFactory(this.provider.appComponent, this.provider.selfComponent, null);
    }
}
