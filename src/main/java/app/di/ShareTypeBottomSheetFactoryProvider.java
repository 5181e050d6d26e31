/*
 * Supplies ShareTypeBottomSheetFactory objects from a PayloadDetailsActivityComponent through
 * javax.inject.Provider; callers cast the Object that get returns.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class ShareTypeBottomSheetFactoryProvider implements Provider<Object> {
    /**
     * Source of self and fragmentInjectors, which get passes in that order.
     */
    public final AppComponent.PayloadDetailsActivityComponent provider;

    public ShareTypeBottomSheetFactoryProvider(AppComponent.PayloadDetailsActivityComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new share-type factory per call, reusing this component's fragmentInjectors.
        return new AppComponent.ShareTypeBottomSheetFactory(this.provider.self, this.provider.fragmentInjectors, null);
    }
}
