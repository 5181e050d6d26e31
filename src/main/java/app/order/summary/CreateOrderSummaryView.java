/*
 * Contract for the order summary's data side. It checks and places orders as LiveData view states,
 * and exposes item counts, filter settings, delivery options and line items. It also keeps list
 * state such as the search query and scroll position. The suspend-style methods take a
 * Continuation as their last parameter and return either their result or a suspension marker.
 */
package app.order.summary;

import androidx.lifecycle.LiveData;

import api.dto.OrderFilter;

import app.orders.request.Order;
import app.orders.request.OrderDetails;
import app.orders.request.Product2;
import app.orders.request.PourElement;
import app.orders.request.PourMethod;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import site.model.Site;

import network.ViewState;

import kotlin.jvm.functions.Function1;

import java.util.List;

public interface CreateOrderSummaryView {


    String getTitle();

    LiveData<ViewState<OrderDetails>> checkOrderAvailability(Order order, List<String> driverIds);

    LiveData<ViewState<Order>> placeOrder(Order order);

    int countItems(boolean selectedOnly);

    OrderFilter getSettings();

    void loadData();

    void refresh();
    void refreshList();

    List<PourMethod> getDeliveryOptions();

    void setSearchQuery(String query);

    void setScrollPosition(int position);

    /**
     * ItemsCollector reads this when it first attaches the list adapter. ScrollPositionSaver
     * writes the first visible item position here.
     */
    int getScrollPosition();

    List<PourElement> getLineItems();


    Object loadAddressSuggestions(Site jobSite, Function1<? super Continuation<? super Unit>, ? extends Object> moveToLocation, Continuation<? super Product2> continuation);

    Object updateOrderAddress(Order orderModel, boolean isSuggestionsLoaded, Continuation<? super Unit> continuation);

    Object saveSettings(OrderFilter currentFilter, Continuation<? super Unit> continuation) ;

    void resetForm();





    void clearSelection();


}
