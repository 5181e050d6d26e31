/*
 * Provider that reads the SiteCustomOrderFieldsWrapper parcelable stored under
 * SITE_CUSTOM_ORDER_FIELDS in the fragment's arguments. It gives null when there are no arguments
 * or the key is absent; the view model uses this wrapper as its edit order.
 */
package app.orders.fields;

import android.os.Bundle;

import app.createorder.logistics.SiteCustomOrderFieldsWrapper;

import javax.inject.Provider;

import com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SiteOrderFieldsProvider implements Provider {
    public final Provider<CreateOrderCustomOrderFieldsFragment> fragmentProvider;

    public SiteOrderFieldsProvider(Provider<CreateOrderCustomOrderFieldsFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        // A fragment is taken from the provider on every get, so the arguments are read afresh
        // each time.
        CreateOrderCustomOrderFieldsFragment fragment = fragmentProvider.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Bundle args;
        Object argument = (args = fragment.getArguments()) == null ? null : args.getParcelable("SITE_CUSTOM_ORDER_FIELDS");
        return (SiteCustomOrderFieldsWrapper)argument;
    }

}
