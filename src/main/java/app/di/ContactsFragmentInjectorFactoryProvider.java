/*
 * Each get() call builds a new AppComponent.ContactsFragmentInjectorFactory from the add-user
 * fragment component's whole chain: appComponent, addUserActivityComponent and selfComponent, in
 * that order, with null last.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class ContactsFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.AddUserFragmentComponent provider;

    public ContactsFragmentInjectorFactoryProvider(AppComponent.AddUserFragmentComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.ContactsFragmentInjectorFactory(this.provider.appComponent, this.provider.addUserActivityComponent, this.provider.selfComponent, null);
    }
}
