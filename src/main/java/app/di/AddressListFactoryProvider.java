/*
 * Supplies AddressListFactory instances through a javax.inject.Provider; get returns Object, so
 * callers must cast the result.
 */
package app.di;

import app.di3.AppComponent;

import javax.inject.Provider;

public class AddressListFactoryProvider implements Provider<Object> {
    /**
     * Its three fields are read on every get call, not copied at construction.
     */
    public final AppComponent.AddressChooserFragmentInjector provider;

    public AddressListFactoryProvider(AppComponent.AddressChooserFragmentInjector provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // A new address list factory per call, given appComponent, addressInjector and
        // addressDetailInjector.
        return new AppComponent.AddressListFactory(this.provider.appComponent, this.provider.addressInjector, this.provider.addressDetailInjector, null);
    }
}
