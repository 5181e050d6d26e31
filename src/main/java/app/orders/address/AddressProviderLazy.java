package app.orders.address;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import fs.AddressSource;

/**
 * Deferred supplier for the SelectedAddressStore; the source's get() runs only when d() is
 * invoked.
 */
public final class AddressProviderLazy extends Lambda implements Function0<SelectedAddressStore> {
    public final AddressSource<SelectedAddressStore> lazyAddressProvider;

    public AddressProviderLazy(AddressSource<SelectedAddressStore> lazyAddressProvider) {
        super(0);
        this.lazyAddressProvider = lazyAddressProvider;
    }

    @Override // nu.Function0
    public SelectedAddressStore invoke() {
        return this.lazyAddressProvider.get();
    }
}
