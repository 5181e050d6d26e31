/*
 * Adapts a dagger.Lazy of SelectedAddressStore to a Kotlin Function0, so LazyKt.lazy calls it once
 * on first access; super(0) declares an arity of zero.
 */
package app.orders.address;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import dagger.Lazy;

public final class AddressProviderLazy extends Lambda<SelectedAddressStore> implements Function0<SelectedAddressStore> {
    public final Lazy<SelectedAddressStore> lazyAddressProvider;

    public AddressProviderLazy(Lazy<SelectedAddressStore> lazyAddressProvider) {
        super(0);
        this.lazyAddressProvider = lazyAddressProvider;
    }

    @Override // Function0
    public SelectedAddressStore invoke() {
        return this.lazyAddressProvider.get();
    }
}
