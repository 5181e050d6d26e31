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
    public ViewModel create(SavedStateHandle handle) {
        // Each call reads every provider anew. The argument order must match the
        // OrderItemViewModel constructor.
        return new OrderItemViewModel((CreateOrderViewModel) ((bu.a_2) this.dependencies.createOrderViewModel).get(), (OrderItem) ((bu.a_2) this.dependencies.orderItem).get(), (UserRepository) ((bu.a_2) this.dependencies.userRepository).get(), (PreferencesStore) ((bu.a_2) this.dependencies.preferencesStore).get(), (MixDisplayHelper) ((bu.a_2) this.dependencies.mixDisplayHelper).get(), (QuantityFormatter) ((bu.a_2) this.dependencies.quantityFormatter).get(), handle);
    }

    /**
     * Every value from the returned provider is built around this single factory and module.
     */
    public static bu.a_2<OrderItemViewModel.OrderItemViewModelFactoryContract> createProvider(OrderItemModule module) {
        return new is.b_2<>(new OrderItemViewModelFactory(module));
    }
}
