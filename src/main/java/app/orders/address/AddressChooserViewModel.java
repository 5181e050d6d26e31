/*
 * Contract the chooser's presenter and observers use for location, search and selection state; it
 * also extends SearchDataSource over AddressListItem for suggestions. Results come back as
 * LiveData, with outcomes wrapped in ViewState, while the boolean setters and queries hold the
 * flags the observers check before repeating permission and resolution prompts.
 */
package app.orders.address;

import androidx.lifecycle.LiveData;

import com.google.android.gms.maps.model.LatLng;

import app.address.list.AddressListItem;
import app.address2.LocalAddress;
import app.search2.SearchDataSource;
import network.ViewState;
import site.model.Location;
import site.model.Site;

public interface AddressChooserViewModel extends SearchDataSource<AddressListItem> {
    LiveData<ViewState<Location>> getCurrentLocation();

    /**
     * A null value means no address is selected; the presenter and observers test for that before
     * using the job site.
     */
    LiveData<LocalAddress> getSelectedAddress();

    LiveData<Boolean> observeLoading();

    void selectAddress(LocalAddress localAddress);

    LiveData<ViewState<LocalAddress>> getAddressesNearLocation(LatLng latLng, Site jobSite);

    /**
     * loadJobSiteLocation may pass a null job site here.
     */
    LiveData<ViewState<LocalAddress>> getJobSiteAddresses(Site jobSite);

    LiveData<ViewState<LocalAddress>> resolveSuggestion(AddressListItem addressListItem);

    boolean hasLocationPermission();

    boolean hasPendingLocationRequest();

    boolean isLoading();

    boolean isLocationAvailable();

    boolean isResolutionRequested();

    boolean isSearchEnabled();

    void requestLocationUpdates();

    void setLocationErrorShown(boolean locationErrorShown);

    void setLocationPermissionRequired(boolean required);

    void setLocationRequested(boolean required);

    void setLocationSearchEnabled(boolean enabled);

    void setPlayServicesResolutionRequested(boolean isRequested);
}
