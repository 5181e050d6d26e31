/*
 * View model that keeps the current custom order field values in a LiveData map backed by a
 * SavedStateHandle, plus a baseline map used to report changes. The constructor chooses both maps
 * from whichever wrappers and order it is given. setFieldLabel replaces the LiveData map with an
 * updated copy, and hasChanges compares the current map with the baseline by equality.
 */
package app.orders.fields;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.createorder.logistics.CustomOrderFieldsWrapper;
import app.createorder.logistics.SiteCustomOrderFieldsWrapper;
import app.di3.ViewModelFactory;
import app.orders.request.Order;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import site.model.OrderCustomField;
import site.model.SiteCustomOrderField;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OrderFieldsViewModel extends ViewModel implements OrderFieldsStore {

    public final MutableLiveData<Map<String, OrderCustomField>> fieldsLiveData;
    public final SiteCustomOrderFieldsWrapper editOrder;
    public final CustomOrderFieldsWrapper siteFields;

    public Map<String, OrderCustomField> selectedFields;

    public OrderFieldsViewModel(Order order, SiteCustomOrderFieldsWrapper editOrder, CustomOrderFieldsWrapper siteFields, SavedStateHandle handle) {
        super();
        Intrinsics.checkNotNullParameter(handle, "handle");
        this.editOrder = editOrder;
        this.siteFields = siteFields;
        // Starting values are the CustomOrderFieldsWrapper's map if there is one. Otherwise there
        // is one entry per site field definition, with its label and a null value, in the
        // definitions' order. Failing both, the starting value is null.
        Map editOrderFields = siteFields == null ? null : siteFields.customFields;
        if (editOrderFields == null) {
            Map<String, SiteCustomOrderField> siteCustomOrderFields;
            if (editOrder != null && (siteCustomOrderFields = editOrder.siteCustomOrderFields) != null) {
                editOrderFields = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(siteCustomOrderFields.size()));

                for (Map.Entry<String, SiteCustomOrderField> entry : siteCustomOrderFields.entrySet()) {
                    SiteCustomOrderField siteField = entry.getValue();
                    Intrinsics.checkNotNullParameter(siteField, "<this>");
                    editOrderFields.put(entry.getKey(), new OrderCustomField(siteField.label, null));
                }
            } else {
                editOrderFields = null;
            }
        }

        // A value already saved under this key takes precedence; the starting map is only the
        // default.
        this.fieldsLiveData = handle.getLiveData("KEY_ORDER_CUSTOMER_FIELDS", editOrderFields);

        // The baseline is the CustomOrderFieldsWrapper's map, else the order's fields, else an
        // empty map, so it is never null.
        Map initialFields = this.siteFields == null ? null : this.siteFields.customFields;

        if (initialFields == null) {
            if (order != null) {
                initialFields = order.orderCustomFields;
            } else {
                initialFields = null;
            }

            if (initialFields == null) {
                initialFields = MapsKt.emptyMap();
            }
        }

        this.selectedFields = initialFields;
    }

    public boolean hasChanges() {
        // Compares map contents. A null current map always differs from the non-null baseline.
        return !Intrinsics.areEqual(this.selectedFields, this.fieldsLiveData.getValue());
    }

    @Override
    public LiveData getFieldsLiveData() {
        return this.fieldsLiveData;
    }

    @Override
    public void setFieldLabel(String key, String value) {
        SiteCustomOrderFieldsWrapper editOrder = this.editOrder;
        Map<String, SiteCustomOrderField> siteCustomOrderFields = editOrder == null ? null : editOrder.siteCustomOrderFields;
        SiteCustomOrderField siteField;
        // Only keys defined in the edit order's site fields can be set. Without an edit order, or
        // for an unknown key, nothing changes.
        if (siteCustomOrderFields != null) {
            siteField = siteCustomOrderFields.get(key);
        } else {
            siteField = null;
        }

        Map updatedFields = null;
        OrderCustomField field;
        if (siteField != null) {
            field = new OrderCustomField(siteField.label, null);
        } else {
            field = null;
        }

        if (field == null) {
            return;
        }

        // A null value removes the key. If there is no current map, the LiveData is set to null in
        // either branch.
        if (value == null) {
            MutableLiveData<Map<String, OrderCustomField>> liveData = this.fieldsLiveData;
            Map currentFields = liveData.getValue();
            liveData.setValue( currentFields != null ? MapsKt.minus(currentFields, key) : updatedFields);
        } else {
            MutableLiveData<Map<String, OrderCustomField>> liveData = this.fieldsLiveData;
            Map currentFields = liveData.getValue();
            if (currentFields != null) {
                String label = field.label;
                Intrinsics.checkNotNullParameter(label, "label");
                // The label comes from the site field definition, not from the current entry. plus
                // and minus return new maps, so observers get a fresh instance and selectedFields
                // is left untouched.
                OrderCustomField updatedField = new OrderCustomField(label, value);
                updatedFields = MapsKt.plus(currentFields, new Pair<>(key, updatedField));
            }

            liveData.setValue( updatedFields);
        }
    }


    public SiteCustomOrderFieldsWrapper getEditOrder() {
        return this.editOrder;
    }


    /**
     * Factory that builds this view model with a SavedStateHandle; OrderFieldsViewModelFactory
     * implements it.
     */
    public interface Factory extends ViewModelFactory<OrderFieldsViewModel> {
    }
}
