/*
 * Builds OrderItemViewModel instances for the saved-state factory contract. It pulls each
 * collaborator from the module's providers at creation time and passes the given SavedStateHandle
 * through.
 */
package app.order3;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.display.MixDisplayHelper;
import app.display.QuantityFormatter;
import app.order.create.CreateOrderViewModel;
import app.orders.request.OrderItem;
import app.preferences.PreferencesStore;
import app.user.UserRepository;
import di.OrderItemModule;

public final class OrderItemViewModelFactory implements OrderItemViewModel.OrderItemViewModelFactoryContract {
    public final OrderItemModule dependencies;

    public OrderItemViewModelFactory(OrderItemModule dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public OrderItemViewModel create(SavedStateHandle handle) {
        // The providers are read on every create call, so each new view model receives whatever
        // the module's providers return at that moment.
        return new OrderItemViewModel((CreateOrderViewModel) this.dependencies.createOrderViewModel.get(), (OrderItem) this.dependencies.orderItem.get(), (UserRepository) this.dependencies.userRepository.get(), (PreferencesStore) this.dependencies.preferencesStore.get(), (MixDisplayHelper) this.dependencies.mixDisplayHelper.get(), (QuantityFormatter) this.dependencies.quantityFormatter.get(), handle);
    }

    public static javax.inject.Provider<OrderItemViewModel.OrderItemViewModelFactoryContract> createProvider(OrderItemModule module) {
        // Wraps one factory instance, so every injection of the contract receives that same
        // object.
        return dagger.internal.InstanceFactory.create(new OrderItemViewModelFactory(module));
    }
}
