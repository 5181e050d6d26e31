/*
 * A javax.inject provider that queries its Context provider on each get call and builds a new
 * AltPayloadStore from that context, returning it typed as Object for the caller to cast.
 */
package app.payloads.map;

import android.content.Context;

import javax.inject.Provider;

import payloads.AltPayloadStore;
import payloads.PayloadStores;

import store.Store;

public final class AltStoreProviderFactory implements Provider {
    public final Provider<Context> contextProvider;

    public AltStoreProviderFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        Store<Store.Options.None> store = PayloadStores.STORE;
        return new AltPayloadStore(context);
    }
}
