/*
 * Each get() call builds a new AppComponent.AddUsersFragmentInjectorFactory from the add-user
 * activity component's appComponent and selfComponent fields, in that order, with null as the
 * final argument.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class AddUsersFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.AddUserActivityComponent provider;

    public AddUsersFragmentInjectorFactoryProvider(AppComponent.AddUserActivityComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.AddUsersFragmentInjectorFactory(this.provider.appComponent, this.provider.selfComponent, null);
    }
}
