/*
 * Builds a CreateOrderModel from the providers in CreateOrderDependencies plus the
 * SavedStateHandle passed to create. Every provider is called again on each create call. The
 * results are passed by position to the CreateOrderModel constructor, with the handle placed just
 * before the last argument.
 */
package app.order.create;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.calendar.presenter.CalendarHelper;

import com.eltara.k.customer.orders.create.address.history.HistoryDatabase;

import app.display.MixDisplayHelper;

import app.display.OrderFormatter;

import app.createorder.logistics.OrderLogistics;

import network.AppDispatchers;

import network.StateLiveDataFactory;

import app.orders.request.Order;

import site.SiteRepository;

import app.user.UserRepository;

public final class CreateOrderViewModelFactory implements CreateOrderModel.ModelFactory {
    public final CreateOrderDependencies dependencies;

    public CreateOrderViewModelFactory(CreateOrderDependencies deps) {
        dependencies = deps;
    }

    @Override
    public ViewModel create(SavedStateHandle state) {
        CreateOrderDependencies deps = dependencies;
        // Values are fetched in field order. The two Boolean providers are unboxed, so a null from
        // either throws NullPointerException before the model is constructed.
        SiteRepository pricingService = deps.pricingServiceProvider.get();
        UserRepository pricing = deps.cartProvider.get();
        AppDispatchers addressRepository = deps.addressProvider.get();
        HistoryDatabase orderHistoryRepository = deps.historyDatabaseProvider.get();
        OrderFormatter user = deps.sessionProvider.get();
        com.google.gson.Gson analytics = deps.analyticsProvider.get();
        MixDisplayHelper configService = deps.configProvider.get();
        Order initialOrder = deps.initialOrderProvider.get();
        boolean isDuplicate = deps.isDuplicateProvider.get();
        boolean isEdit = deps.isEditProvider.get();
        OrderLogistics logistics = deps.logisticsProvider.get();
        CalendarHelper navigator = deps.navigatorProvider.get();
        StateLiveDataFactory strings = deps.stringsProvider.get();
        // Argument order must match the CreateOrderModel constructor. Swapping isDuplicate and
        // isEdit, which share a type, would still compile but would mix up the two modes.
        return new CreateOrderModel(
            pricingService,
            pricing,
            addressRepository,
            orderHistoryRepository,
            user,
            analytics,
            configService,
            initialOrder,
            isDuplicate,
            isEdit,
            logistics,
            navigator,
            state,
            strings
        );
    }
}
