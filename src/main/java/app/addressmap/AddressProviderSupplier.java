/*
 * Kotlin no-argument function that resolves a Dagger Lazy of SelectedAddressStore; the presenter
 * wraps it in a Kotlin lazy, so get runs on first use only.
 */
package app.addressmap;

import app.orders.address.SelectedAddressStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import dagger.Lazy;

public final class AddressProviderSupplier extends Lambda<SelectedAddressStore> implements Function0<SelectedAddressStore> {
    public final Lazy<SelectedAddressStore> source;

    public AddressProviderSupplier(Lazy<SelectedAddressStore> addressSource) {
        super(0);
        this.source = addressSource;
    }

    @Override
    public SelectedAddressStore invoke() {
        return this.source.get();
    }
}
