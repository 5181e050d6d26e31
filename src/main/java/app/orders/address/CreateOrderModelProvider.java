/*
 * Provides the SelectedAddressStore for AddressChooserFragment from where the fragment sits in its
 * navigation graph. It fetches the fragment, finds its NavController and walks from the current
 * destination up two parents. Depending on whether that grandparent exists, it returns either the
 * create-order view model or the logistics model, each fetched from its own provider.
 */
package app.orders.address;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import javax.inject.Provider;

import com.eltara.k.customer.orders.create.address.AddressChooserFragment;

import app.createorder.logistics.LogisticsModel;
import app.order.create.CreateOrderViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CreateOrderModelProvider implements Provider {
    public final Provider<LogisticsModel> createOrderLogisticsModelProvider;
    public final Provider<CreateOrderViewModel> createOrderModelProvider;
    public final Provider<AddressChooserFragment> fragmentProvider;

    public CreateOrderModelProvider(Provider<AddressChooserFragment> provider, Provider<CreateOrderViewModel> provider2, Provider<LogisticsModel> provider3) {
        this.fragmentProvider = provider;
        this.createOrderModelProvider = provider2;
        this.createOrderLogisticsModelProvider = provider3;
    }

    @Override
    public Object get() {
        Object obj;
        AddressChooserFragment fragment = this.fragmentProvider.get();
        Provider<CreateOrderViewModel> provider = this.createOrderModelProvider;
        Provider<LogisticsModel> provider2 = this.createOrderLogisticsModelProvider;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(provider, "createOrderModel");
        Intrinsics.checkNotNullParameter(provider2, "createOrderLogisticsModel");
        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
        // findNavController throws IllegalStateException when the fragment is not inside a
        // NavHostFragment, so get needs the fragment attached to its navigation host.
        NavController findNavController = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        NavDestination parent;
        NavDestination destination = findNavController.getCurrentDestination();
        // the parent's parent graph is only present when the chooser runs inside the logistics flow
        NavGraph graph = (destination == null || (parent = destination.getParent()) == null) ? null : parent.getParent();
        if (graph == null) {
            Object obj2 = provider.get();
            Intrinsics.checkNotNullExpressionValue(obj2, "createOrderModel.get()");
            // Both models are cast to SelectedAddressStore, so each must implement it or get fails
            // with a ClassCastException.
            obj = (SelectedAddressStore) obj2;
        } else {
            Object obj3 = provider2.get();
            Intrinsics.checkNotNullExpressionValue(obj3, "createOrderLogisticsModel.get()");
            obj = (SelectedAddressStore) obj3;
        }
        return obj;
    }
}
