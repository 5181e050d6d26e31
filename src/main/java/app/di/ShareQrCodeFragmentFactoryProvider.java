/*
 * Wraps a PayloadDetailsActivityComponent and supplies ShareQrCodeFragmentFactory objects from it,
 * typed as Object via javax.inject.Provider.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class ShareQrCodeFragmentFactoryProvider implements Provider<Object> {
    /**
     * Supplies self and fragmentInjectors; both are read when get runs, not at construction.
     */
    public final AppComponent.PayloadDetailsActivityComponent provider;

    public ShareQrCodeFragmentFactoryProvider(AppComponent.PayloadDetailsActivityComponent provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each call builds a new share-QR factory carrying this component's fragmentInjectors.
        return new AppComponent.ShareQrCodeFragmentFactory(this.provider.self, this.provider.fragmentInjectors, null);
    }
}
