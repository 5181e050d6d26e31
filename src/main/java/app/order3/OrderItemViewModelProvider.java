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

/**
 * Provides the order item view model stored on a navigation back stack entry, so fragments scoped
 * to the same destination share one instance.
 */
public final class OrderItemViewModelProvider implements bu.a_2 {


    public final bu.a_2<BaseFragment> fragmentProvider;

    public final bu.a_2<OrderItemViewModel.OrderItemViewModelFactoryContract> factoryProvider;

    public final bu.a_2<Boolean> isEditProvider;

    public OrderItemViewModelProvider(bu.a_2<BaseFragment> fragmentProvider, bu.a_2<OrderItemViewModel.OrderItemViewModelFactoryContract> factoryProvider, bu.a_2<Boolean> isEditProvider) {
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.isEditProvider = isEditProvider;
    }

    @Override
    public Object get() {
        OrderItemViewModelApi proxyModel;
        BaseFragment baseFragment = this.fragmentProvider.get();
        OrderItemViewModel.OrderItemViewModelFactoryContract factory = this.factoryProvider.get();
        boolean isEdit = this.isEditProvider.get().booleanValue();
        xo.c_2.e(baseFragment, "fragment");
        xo.c_2.e(factory, "factory");
        // Edit mode scopes to the editOrderItem destination and create mode to createNewOrder, so
        // each flow gets its own view model.
        final int navigationId = isEdit ? R.id.editOrderItem : R.id.createNewOrder;
        xo.c_2.f(baseFragment, "$this$findNavController");
        NavController findNavController = NavHostFragment.findNavController(baseFragment);
        xo.c_2.b(findNavController, "NavHostFragment.findNavController(this)");
        // getBackStackEntry throws IllegalArgumentException when that destination is not on the
        // back stack. This must run while the fragment is inside it.
        final NavBackStackEntry backStackEntry = findNavController.getBackStackEntry(navigationId);
        // Passed below as the override, so it takes precedence over the entry's default factory
        // and the view model gets its injected dependencies.
        final ViewModelLazyFactory viewModelLazyFactory = new ViewModelLazyFactory(factory, backStackEntry);
        // The view model is scoped to the back stack entry of the current destination.
        final cu.d_2 entryLazy = cu.e_2.b(new FragmentNavControllerProvider(baseFragment, navigationId));
        // Reading the lazy at once returns the instance already in the entry's store, or builds
        // one. The cast requires OrderItemViewModel to implement OrderItemViewModelApi.
        proxyModel = (OrderItemViewModelApi) (ViewModel) ((ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(baseFragment, ou.y_2.a(OrderItemViewModel.class), new ViewModelStoreFactory(entryLazy, null), new ViewModelFactoryLazy(viewModelLazyFactory, entryLazy, null))).getValue();
        Objects.requireNonNull(proxyModel, "Cannot return null from a non-@Nullable @Provides method");
        return proxyModel;
    }

}
