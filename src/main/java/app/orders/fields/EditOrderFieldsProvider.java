/*
 * Provider that reads the CustomOrderFieldsWrapper parcelable stored under
 * EDIT_ORDER_CUSTOM_FIELDS in the fragment's arguments. It gives null when the fragment has no
 * arguments or the key is absent; the view model uses this wrapper as its siteFields.
 */
package app.orders.fields;

import android.os.Bundle;

import app.createorder.logistics.CustomOrderFieldsWrapper;

import javax.inject.Provider;

import com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EditOrderFieldsProvider implements Provider {

    public final Provider<CreateOrderCustomOrderFieldsFragment> fragmentProvider;

    public EditOrderFieldsProvider(Provider<CreateOrderCustomOrderFieldsFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        // A fragment is taken from the provider on every get, so the arguments are read afresh
        // each time.
        CreateOrderCustomOrderFieldsFragment fragment = fragmentProvider.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Bundle args;

        Object argument = (args = fragment.getArguments()) == null ? null : args.getParcelable("EDIT_ORDER_CUSTOM_FIELDS");
        return (CustomOrderFieldsWrapper)argument;
    }
}
