/*
 * Turns a CurrentOrdersActivityComponent into CurrentOrdersFragmentSubcomponentFactory objects
 * through javax.inject.Provider; the caller must cast the untyped get result.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class CurrentOrdersFragmentSubcomponentFactoryProvider implements Provider<Object> {
    /**
     * Supplies parentComponent and self, read afresh on each get.
     */
    public final AppComponent.CurrentOrdersActivityComponent provider;

    public CurrentOrdersFragmentSubcomponentFactoryProvider(AppComponent.CurrentOrdersActivityComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new current-orders fragment factory per call, with parentComponent passed before self.
        return new AppComponent.CurrentOrdersFragmentSubcomponentFactory(this.provider.parentComponent, this.provider.self, null);
    }
}
