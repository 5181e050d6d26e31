package app.createorder.logistics;

import androidx.lifecycle.LiveData;

import app.calendar.presenter.CalendarHost;
import app.orders.address.SelectedAddressStore;
import app.order.create.JobSiteSource;
import site.model.Site2;
import kotlinx.coroutines.flow.StateFlow;
import org.threeten.bp.LocalDate;

/**
 * This model backs the logistics screen. Because it is also a CalendarHost, OrderModelProvider can
 * hand it to the calendar fragment instead of the create-order model.
 */
public interface LogisticsModel extends SelectedAddressStore, JobSiteSource, CalendarHost {

    Site2 getJobSite2();
    void setJobSite2(Site2 jobSite);
    LiveData<LocalDate> getDateLiveData();

    boolean isDeliveryAvailable();

    boolean isAddressValid();

    StateFlow<Boolean> getIsSubmitting();

    void selectJobSite(Site2 jobSite);

    int getSelectedOption();
    String getPurchaseOrder();
    LiveData<String> getPurchaseOrderLiveData();
    void setPurchaseOrder(String purchaseOrder);
    void setReservedOrder(boolean isReservedOrder);
}
