/*
 * Each get() call builds a new AppComponent.CustomerTelnoRioFactory from the held
 * CustomerTicketsInjector's appComponent, parentSubcomponent and self fields, in that order, with
 * null as the final argument.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class CustomerTelnoRioFactoryProvider implements Provider<Object> {
    public final AppComponent.CustomerTicketsInjector provider;

    public CustomerTelnoRioFactoryProvider(AppComponent.CustomerTicketsInjector provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.CustomerTelnoRioFactory(this.provider.appComponent, this.provider.parentSubcomponent, this.provider.self, null);
    }
}
