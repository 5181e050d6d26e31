package app.orders.fields;

import androidx.fragment.app.g0_2;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.createorder.logistics.CustomOrderFieldsWrapper;
import app.createorder.logistics.SiteCustomOrderFieldsWrapper;
import app.orders.request.Order;

import javax.inject.Provider;

/**
 * Creates the view model from three providers held by the fragment, cast in the order Order,
 * SiteCustomOrderFieldsWrapper, CustomOrderFieldsWrapper. A provider of the wrong type fails its
 * cast on creation.
 */
public final class OrderFieldsViewModelFactory implements OrderFieldsViewModel.Factory {

    public final g0_2 fragment;

    public OrderFieldsViewModelFactory(g0_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewModel create(SavedStateHandle handle) {
        return new OrderFieldsViewModel((Order) ((Provider)fragment.r_3).get(), (SiteCustomOrderFieldsWrapper) ((Provider)fragment.s).get(), (CustomOrderFieldsWrapper) ((Provider)fragment.t).get(), handle);
    }

}
