/*
 * Resolves the order-item view model shared across a navigation flow. It picks a destination id
 * from the edit flag and looks up that destination's back stack entry. It then obtains the view
 * model through the fragment view-model lazy, using the entry's store, the entry's default
 * creation extras and a factory built from the injected contract. Because the store belongs to the
 * back stack entry, fragments resolving the same entry get the same instance while the entry stays
 * on the stack.
 */
package app.order3;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;

import java.util.Objects;

public final class OrderItemViewModelProvider implements javax.inject.Provider {


    public final javax.inject.Provider<BaseFragment> fragmentProvider;

    public final javax.inject.Provider<OrderItemViewModel.OrderItemViewModelFactoryContract> factoryProvider;

    public final javax.inject.Provider<Boolean> isEditProvider;

    public OrderItemViewModelProvider(javax.inject.Provider<BaseFragment> fragmentProvider, javax.inject.Provider<OrderItemViewModel.OrderItemViewModelFactoryContract> factoryProvider, javax.inject.Provider<Boolean> isEditProvider) {
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.isEditProvider = isEditProvider;
    }

    @Override
    public Object get() {
        OrderItemViewModelApi proxyModel;
        BaseFragment baseFragment = this.fragmentProvider.get();
        OrderItemViewModel.OrderItemViewModelFactoryContract factory = this.factoryProvider.get();
        // The fragment and the factory are fetched before the null checks, so a null from either
        // provider fails at the named parameter check.
        boolean isEdit = this.isEditProvider.get().booleanValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        // Edit mode scopes to the editOrderItem destination, otherwise to createNewOrder;
        // NavController.getBackStackEntry throws if that destination is not on the back stack.
        final int navigationId = isEdit ? R.id.editOrderItem : R.id.createNewOrder;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(baseFragment, "$this$findNavController");
        NavController findNavController = NavHostFragment.findNavController(baseFragment);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
        final NavBackStackEntry backStackEntry = findNavController.getBackStackEntry(navigationId);
        final ViewModelLazyFactory viewModelLazyFactory = new ViewModelLazyFactory(factory, backStackEntry);
        // The view model is scoped to the back stack entry of the current destination.
        final kotlin.Lazy entryLazy = kotlin.LazyKt.lazy(new FragmentNavControllerProvider(baseFragment, navigationId));
        // getValue creates or fetches the view model right here, so the lookup happens on each
        // call to get and not later.
        proxyModel = (OrderItemViewModelApi) ((ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(baseFragment, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OrderItemViewModel.class), new ViewModelStoreFactory(entryLazy, null), () -> backStackEntry.getDefaultViewModelCreationExtras(), new ViewModelFactoryLazy(viewModelLazyFactory, entryLazy, null))).getValue();
        Objects.requireNonNull(proxyModel, "Cannot return null from a non-@Nullable @Provides method");
        return proxyModel;
    }

}
