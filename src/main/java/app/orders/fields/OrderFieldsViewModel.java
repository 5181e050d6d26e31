package app.orders.fields;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.o0_2;
import androidx.lifecycle.s0_2;

import app.createorder.logistics.CustomOrderFieldsWrapper;
import app.createorder.logistics.SiteCustomOrderFieldsWrapper;
import app.di3.ViewModelFactory;
import app.orders.request.Order;

import cu.Pair;
import du.EmptyMap;
import du.MapsKt;

import site.model.OrderCustomField;
import site.model.SiteCustomOrderField;

import xo.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Custom order field values kept through a saved-state handle. selectedFields is the starting map
 * that hasChanges compares with the current live value.
 */
public final class OrderFieldsViewModel extends s0_2 implements OrderFieldsStore {

    public final h0_2<Map<String, OrderCustomField>> fieldsLiveData;
    public final SiteCustomOrderFieldsWrapper editOrder;
    public final CustomOrderFieldsWrapper siteFields;

    public Map<String, OrderCustomField> selectedFields;

    public OrderFieldsViewModel(Order order, SiteCustomOrderFieldsWrapper editOrder, CustomOrderFieldsWrapper siteFields, o0_2 handle) {
        super();
        Intrinsics.e(handle, "handle");
        this.editOrder = editOrder;
        this.siteFields = siteFields;
        // The live map comes from siteFields.customFields when present. Otherwise it holds one
        // entry per site field, with its label and a null value. Failing both, it is null.
        Map editOrderFields = siteFields == null ? null : siteFields.customFields;
        if (editOrderFields == null) {
            Map<String, SiteCustomOrderField> siteCustomOrderFields;
            if (editOrder != null && (siteCustomOrderFields = editOrder.siteCustomOrderFields) != null) {
                editOrderFields = new LinkedHashMap<>(wq.a_2.h(siteCustomOrderFields.size()));

                for (Map.Entry<String, SiteCustomOrderField> entry : siteCustomOrderFields.entrySet()) {
                    SiteCustomOrderField siteField = entry.getValue();
                    Intrinsics.e(siteField, "<this>");
                    editOrderFields.put(entry.getKey(), new OrderCustomField(siteField.label, null));
                }
            } else {
                editOrderFields = null;
            }
        }

        this.fieldsLiveData = handle.a("KEY_ORDER_CUSTOMER_FIELDS", true, editOrderFields);

        // The starting map uses siteFields.customFields, then the order's fields, then an empty
        // map. Without siteFields, it can differ from the live map from the start.
        Map initialFields = this.siteFields == null ? null : this.siteFields.customFields;

        if (initialFields == null) {
            if (order != null) {
                initialFields = order.orderCustomFields;
            } else {
                initialFields = null;
            }

            if (initialFields == null) {
                initialFields = EmptyMap.q;
            }
        }

        this.selectedFields = initialFields;
    }

    public boolean hasChanges() {
        return !Intrinsics.a(this.selectedFields, this.fieldsLiveData.d());
    }

    @Override
    public LiveData getFieldsLiveData() {
        return this.fieldsLiveData;
    }

    /**
     * Keys not found in editOrder's site fields are ignored. The stored label always comes from
     * the site field, not from the live map.
     */
    @Override
    public void setFieldLabel(String key, String value) {
        SiteCustomOrderFieldsWrapper editOrder = this.editOrder;
        Map<String, SiteCustomOrderField> siteCustomOrderFields = editOrder == null ? null : editOrder.siteCustomOrderFields;
        SiteCustomOrderField siteField;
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

        // If the live map is null, both branches pass null back to the LiveData.
        if (value == null) {
            h0_2<Map<String, OrderCustomField>> liveData = this.fieldsLiveData;
            Map currentFields = liveData.d();
            liveData.m( currentFields != null ? MapsKt.q(currentFields, key) : updatedFields);
        } else {
            h0_2<Map<String, OrderCustomField>> liveData = this.fieldsLiveData;
            Map currentFields = liveData.d();
            if (currentFields != null) {
                String label = field.label;
                Intrinsics.e(label, "label");
                OrderCustomField updatedField = new OrderCustomField(label, value);
                updatedFields = MapsKt.s(currentFields, new Pair<>(key, updatedField));
            }

            liveData.m( updatedFields);
        }
    }


    public SiteCustomOrderFieldsWrapper getEditOrder() {
        return this.editOrder;
    }


    public interface Factory extends ViewModelFactory<OrderFieldsViewModel> {
    }
}
