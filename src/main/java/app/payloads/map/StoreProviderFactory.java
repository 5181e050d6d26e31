/*
 * A javax.inject provider that queries its Context provider on each get call and builds a new
 * PayloadStore from that context, returning it typed as Object for the caller to cast.
 */
package app.payloads.map;

import android.content.Context;

import javax.inject.Provider;

import payloads.PayloadStore;
import payloads.PayloadStores;

import store.Store;

public final class StoreProviderFactory implements Provider {
    public final Provider<Context> contextProvider;

    public StoreProviderFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        Store<Store.Options.None> store = PayloadStores.STORE;
        return new PayloadStore(context);
    }
}
