/*
 * Contract the logistics screen reads and writes: job site, delivery date, address validity,
 * submission state, selected option, purchase order and reserved flag. It also extends
 * SelectedAddressStore, JobSiteSource and CalendarHost, so one object fills all those roles.
 */
package app.createorder.logistics;

import androidx.lifecycle.LiveData;

import app.calendar.presenter.CalendarHost;
import app.orders.address.SelectedAddressStore;
import app.order.create.JobSiteSource;
import site.model.Site;
import kotlinx.coroutines.flow.StateFlow;
import org.threeten.bp.LocalDate;

public interface LogisticsModel extends SelectedAddressStore, JobSiteSource, CalendarHost {

    Site getJobSite2();
    void setJobSite2(Site jobSite);
    LiveData<LocalDate> getDateLiveData();

    boolean isDeliveryAvailable();

    boolean isAddressValid();

    /**
     * Observable as a StateFlow, so collectors always see the latest submitting state.
     */
    StateFlow<Boolean> getIsSubmitting();

    void selectJobSite(Site jobSite);

    int getSelectedOption();
    String getPurchaseOrder();
    /**
     * LiveData variant of getPurchaseOrder for observers.
     */
    LiveData<String> getPurchaseOrderLiveData();
    void setPurchaseOrder(String purchaseOrder);
    void setReservedOrder(boolean isReservedOrder);
}
