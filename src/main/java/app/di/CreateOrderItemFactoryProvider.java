/*
 * Each get() call builds a new AppComponent.CreateOrderItemFactory from the fragment parent
 * component's self and parentComponent fields, in that order, with null last.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class CreateOrderItemFactoryProvider implements Provider<Object> {
    public final AppComponent.FragmentParentComponent provider;

    public CreateOrderItemFactoryProvider(AppComponent.FragmentParentComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new AppComponent.CreateOrderItemFactory(this.provider.self, this.provider.parentComponent, null);
    }
}
