package di;

import javax.inject.Provider;

/**
 * The providers an order item view model is built from: the create-order view model, the order
 * item, the user repository, the preferences store, the mix display helper and the quantity
 * formatter. OrderItemViewModelFactory reads each of them anew, and casts what it gets, for every
 * view model it creates.
 */
public final class OrderItemModule {
    public final Provider createOrderViewModel;
    public final Provider orderItem;
    public final Provider userRepository;
    public final Provider preferencesStore;
    public final Provider mixDisplayHelper;
    public final Provider quantityFormatter;

    public OrderItemModule(Provider createOrderViewModel, Provider orderItem, Provider userRepository, Provider preferencesStore, Provider mixDisplayHelper, Provider quantityFormatter) {
        this.createOrderViewModel = createOrderViewModel;
        this.orderItem = orderItem;
        this.userRepository = userRepository;
        this.preferencesStore = preferencesStore;
        this.mixDisplayHelper = mixDisplayHelper;
        this.quantityFormatter = quantityFormatter;
    }
}
