/*
 * Factory that draws an Order and two field wrappers from injected providers and passes them, with
 * the SavedStateHandle, to the OrderFieldsViewModel constructor.
 */
package app.orders.fields;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.createorder.logistics.CustomOrderFieldsWrapper;
import app.createorder.logistics.SiteCustomOrderFieldsWrapper;
import app.orders.request.Order;

import javax.inject.Provider;

/**
 * Creates the view model from three providers, in the order Order, SiteCustomOrderFieldsWrapper,
 * CustomOrderFieldsWrapper.
 */
public final class OrderFieldsViewModelFactory implements OrderFieldsViewModel.Factory {

    public final Provider<Order> orderProvider;
    /**
     * Supplies the constructor's editOrder argument. editFieldsProvider supplies its siteFields
     * argument, whose map takes priority for both the starting values and the baseline.
     */
    public final Provider<SiteCustomOrderFieldsWrapper> siteFieldsProvider;
    public final Provider<CustomOrderFieldsWrapper> editFieldsProvider;

    public OrderFieldsViewModelFactory(Provider<Order> orderProvider, Provider<SiteCustomOrderFieldsWrapper> siteFieldsProvider, Provider<CustomOrderFieldsWrapper> editFieldsProvider) {
        this.orderProvider = orderProvider;
        this.siteFieldsProvider = siteFieldsProvider;
        this.editFieldsProvider = editFieldsProvider;
    }

    @Override
    public OrderFieldsViewModel create(SavedStateHandle handle) {
        // Every provider is queried again on each create call.
        return new OrderFieldsViewModel(orderProvider.get(), siteFieldsProvider.get(), editFieldsProvider.get(), handle);
    }

}
