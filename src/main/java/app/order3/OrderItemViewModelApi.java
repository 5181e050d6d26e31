/*
 * Contract between the order-item screen's presenter and listeners and its view model: plain
 * getters return current values, LiveData getters expose observable state, and setters push user
 * edits back.
 */
package app.order3;

import androidx.lifecycle.LiveData;

import app.jobsite.User;
import app.orders.request.OrderItem;
import app.orders.request.PourElement;
import app.orders.request.PourMethod;
import app.orders.request.PourSpacing;
import app.orders.request.Product2;
import app.survey.source.IntegerRange;
import site.model.Site;
import measure.UnitOfMeasure;

import java.math.BigDecimal;
import java.util.List;

public interface OrderItemViewModelApi {
    int computeSpacing(boolean first, boolean second);

    IntegerRange createTimeSlot(org.threeten.bp.LocalTime time);

    void addItemPrice(Product2 product);

    OrderItem getOrderItem();

    User getRepository();

    UnitOfMeasure getPricing();

    String getCurrency();

    boolean isValid();

    boolean isEditing();

    void setSaved(boolean saved);

    void setEditable(boolean editable);

    LiveData<org.threeten.bp.LocalTime> getTimeLive();

    /**
     * QuantityFocusListener reads the current value to format the delivery rate; while it is null,
     * the rate field is left as typed.
     */
    LiveData<PourSpacing> getUnitLive();

    LiveData<BigDecimal> getTotalPrice();

    LiveData<Product2> getOrderItemLive();

    LiveData<PourMethod> getSelectedItemLive();

    LiveData<PourElement> getSelectedItem();

    LiveData<BigDecimal> getTotalLive();

    LiveData<String> getNameLive();

    LiveData<List<Product2>> getItemsLive();

    void setItems(List<Product2> items);

    List<PourMethod> getItems();

    PourMethod getSelected();

    LiveData<Boolean> getLoading();

    LiveData<Boolean> getSaveEnabled();

    void removeItem(PourMethod selection);

    void reset();

    void setDiscount(PourElement newDiscount);

    void setName(String text);

    /**
     * The spacing dialog listener passes null here whenever the spacing mode changes, which clears
     * the entered value.
     */
    void setPrice(BigDecimal price);

    /**
     * The spacing dialog listener stores the chosen PourSpacing here, and only when that choice is
     * not null.
     */
    void setQuantityUnit(PourSpacing unit);

    void setQuantity(BigDecimal quantity);

    void setUnit(PourSpacing unit);

    /**
     * Fed by OrderItemTimeSetListener with a LocalTime built from the picked hour and minute.
     */
    void setStartTime(org.threeten.bp.LocalTime timeSlot);

    void setEndDate(Site value);

    void filterAdditives(Site value);

}
