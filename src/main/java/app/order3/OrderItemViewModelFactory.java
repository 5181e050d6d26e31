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

/**
 * Builds OrderItemViewModel from the module's providers plus the saved state handle.
 */
public final class OrderItemViewModelFactory implements OrderItemViewModel.OrderItemViewModelFactoryContract {
    public final OrderItemModule dependencies;

    public OrderItemViewModelFactory(OrderItemModule dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public OrderItemViewModel create(SavedStateHandle handle) {
        // Each call reads every provider anew. The argument order must match the
        // OrderItemViewModel constructor.
        return new OrderItemViewModel((CreateOrderViewModel) ((javax.inject.Provider) this.dependencies.createOrderViewModel).get(), (OrderItem) ((javax.inject.Provider) this.dependencies.orderItem).get(), (UserRepository) ((javax.inject.Provider) this.dependencies.userRepository).get(), (PreferencesStore) ((javax.inject.Provider) this.dependencies.preferencesStore).get(), (MixDisplayHelper) ((javax.inject.Provider) this.dependencies.mixDisplayHelper).get(), (QuantityFormatter) ((javax.inject.Provider) this.dependencies.quantityFormatter).get(), handle);
    }

    /**
     * Every value from the returned provider is built around this single factory and module.
     */
    public static javax.inject.Provider<OrderItemViewModel.OrderItemViewModelFactoryContract> createProvider(OrderItemModule module) {
        return dagger.internal.InstanceFactory.create(new OrderItemViewModelFactory(module));
    }
}
