/*
 * Provider that returns the fragment-scoped OrderFieldsViewModel as an OrderFieldsStore. It wraps
 * the injected factory in a SavedStateViewModelFactory so that the view model receives a
 * SavedStateHandle.
 */
package app.orders.fields;

import androidx.lifecycle.ViewModelProvider;

import app.di3.SavedStateViewModelFactory;

import javax.inject.Provider;

import com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class OrderFieldsViewModelProvider implements Provider {

    public final Provider<CreateOrderCustomOrderFieldsFragment> fragmentProvider;
    public final Provider<OrderFieldsViewModel.Factory> factoryProvider;

    public OrderFieldsViewModelProvider(Provider<CreateOrderCustomOrderFieldsFragment> fragmentProvider, Provider<OrderFieldsViewModel.Factory> factoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        CreateOrderCustomOrderFieldsFragment activity = fragmentProvider.get();
        OrderFieldsViewModel.Factory factory = factoryProvider.get();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(factory, "factory");
        SavedStateViewModelFactory savedStateFactory = new SavedStateViewModelFactory<>(factory, activity, null, 4);
        // A ViewModelProvider keyed on the fragment returns the existing instance while the
        // fragment's view model store lives. So the factory, and with it the Order and wrapper
        // providers, runs only when the view model is first created.
        return (OrderFieldsStore)(new ViewModelProvider(activity, savedStateFactory)).get(OrderFieldsViewModel.class);
    }
}
