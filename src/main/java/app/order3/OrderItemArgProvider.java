/*
 * Supplies the OrderItem passed to the current fragment under the "ORDER_ITEM" argument, or null
 * when nothing was passed.
 */
package app.order3;

import android.os.Bundle;

import com.eltara.k.common.app.ui.BaseFragment;

import app.orders.request.OrderItem;

public final class OrderItemArgProvider implements javax.inject.Provider {
    public final javax.inject.Provider<BaseFragment> fragmentProvider;

    public OrderItemArgProvider(javax.inject.Provider<BaseFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Object get() {
        BaseFragment fragment = fragmentProvider.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        Bundle arguments = fragment.getArguments();
        // A fragment with no argument bundle yields null instead of failing, and a bundle lacking
        // the key also yields null.
        return arguments == null ? null : (OrderItem) arguments.getParcelable("ORDER_ITEM");
    }
}
