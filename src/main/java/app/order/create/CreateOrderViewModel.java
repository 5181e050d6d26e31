/*
 * State and actions of the create-order flow as the presenter and summary use them, merging the
 * calendar, title, address, job-site and map roles of the extended interfaces. Reads are exposed
 * as LiveData or StateFlow so screens can observe changes, and writes go through the setters and
 * cart methods.
 */
package app.order.create;

import androidx.lifecycle.LiveData;

import app.orders.address.SelectedAddressStore;

import app.addressmap.MapSettings;

import app.calendar.presenter.CalendarHost;

import site.model.OrderCustomField;

import app.jobsite.User;

import app.createorder.logistics.OrderLogistics;

import app.search4.MixProperty;

import app.orders.request.Order;

import app.orders.request.OrderItem;

import java.util.List;
import java.util.Map;

public interface CreateOrderViewModel extends
        CalendarHost,
        OrderTitleSource,
        SelectedAddressStore,
        JobSiteSource,
        MapSettings
{
    /**
     * A StateFlow always holds a current value, so saving state and validation errors can be read
     * at once without waiting for an emission.
     */
    kotlinx.coroutines.flow.StateFlow<Boolean> getSavingState();

    LiveData<Map<String, OrderCustomField>> getAttributeValues();

    LiveData<List<OrderItem>> getCartItems();

    Order getInitialOrder();

    User getPricing();

    /**
     * The signed-in user (the same as getPricing()), as the summary reads it.
     */
    default User getUser() {
        return getPricing();
    }

    LiveData<String> getPurchaseOrder();

    /**
     * The order comment (additional information) the summary shows and sends.
     */
    LiveData<String> getRiskAcknowledgment();

    String getOrderId();

    LiveData<String> getErrorMessage();

    kotlinx.coroutines.flow.StateFlow<Map<MixProperty, String>> getValidationErrors();

    /**
     * The presenter observes this and feeds each non-null date back through setSelectedDate.
     */
    LiveData<org.threeten.bp.LocalDate> getSelectedDateLive();

    /**
     * onInitialize checks this before isDuplicateOrder, so edit takes precedence when both are
     * true.
     */
    boolean isEditOrder();

    boolean isDuplicateOrder();

    boolean isDateRequired();

    void addCartItem(OrderItem orderItem);

    void removeCartItem(OrderItem orderItem);

    void setAttributeValues(Map<String, OrderCustomField> map);

    void setOrderNote(String note);

    void setLogistics(OrderLogistics orderLogistics);

    void setSelectedDate(org.threeten.bp.LocalDate date);

    void setValidationErrors(Map<MixProperty, String> map);
}
