/*
 * Contract for reading order custom fields as LiveData keyed by field key, setting one field,
 * checking for unsaved changes and getting the edit order wrapper.
 */
package app.orders.fields;

import androidx.lifecycle.LiveData;

import app.createorder.logistics.SiteCustomOrderFieldsWrapper;
import site.model.OrderCustomField;

import java.util.Map;

public interface OrderFieldsStore {
    public boolean hasChanges();

    public LiveData<Map<String, OrderCustomField>> getFieldsLiveData();

    public void setFieldLabel(String key, String value);

    public SiteCustomOrderFieldsWrapper getEditOrder();
}
