package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class ProvidesFactory12 implements Provider<Object> {
    public final AppComponent.FragmentParentComponent provider;

    public ProvidesFactory12(AppComponent.FragmentParentComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new item factory per call, needing both self and the parent component.
        return new AppComponent.CreateOrderItemFactory(this.provider.self, this.provider.parentComponent, null);
    }
}
