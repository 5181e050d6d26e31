/*
 * Handles one batch of fused-location results. It unsubscribes itself, picks the fix with the
 * smallest accuracy radius and posts its coordinates as a success state to the LiveData it shares
 * with LocationViewModel.
 */
package app.map;

import android.location.Location;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

import kotlin.collections.CollectionsKt;

import network.LiveDataResultKt;
import network.ViewState;


import java.util.List;

public final class LocationUpdateCallback extends LocationCallback {
    public final MutableLiveData<ViewState<LatLng>> locationLiveData;
    public final LocationViewModel viewModel;

    public LocationUpdateCallback(LocationViewModel viewModel, MutableLiveData<ViewState<LatLng>> locationLiveData) {
        this.viewModel = viewModel;
        this.locationLiveData = locationLiveData;
    }

    @Override // LocationCallback
    public void onLocationResult(LocationResult locationResult) {
        List<Location> list;
        // Unsubscribing before any checks means this callback reacts to a single result, and an
        // empty or null result still ends updates without posting anything.
        this.viewModel.fusedLocationClient.removeLocationUpdates(this);
        LatLng latLng = null;
        // Null when the result or its location list is null, so both cases leave through the same
        // early return as an empty list.
        Boolean isEmpty = (locationResult == null || (list = locationResult.getLocations()) == null) ? null : list.isEmpty();
        if (isEmpty == null || isEmpty.booleanValue()) {
            return;
        }
        isEmpty.booleanValue();
        List<Location> locations = locationResult.getLocations();
        // Sorts by ascending accuracy. For fixes with accuracies 12.0, 4.5 and 30.0 the order
        // becomes 4.5, 12.0, 30.0, and the 4.5 fix is posted.
        if (locations.size() > 1) {
            CollectionsKt.sortWith(locations, new AccuracyComparator<>());
        }
        MutableLiveData<ViewState<LatLng>> liveData = this.locationLiveData;
        // most accurate location after sorting
        Location location = CollectionsKt.first(locationResult.getLocations());
        Double latitude = location.getLatitude();
        Double longitude = location.getLongitude();
        site.model.Location coordinates;
        if (latitude != null) {
            // Coordinates are narrowed to float here before site.model.Location converts them back
            // to a LatLng.
            float lat = (float) latitude.doubleValue();
            if (longitude != null) {
                float lng = (float) longitude.doubleValue();
                coordinates = new site.model.Location(lat, lng);
            } else {
                coordinates = null;
            }
        } else {
            coordinates = null;
        }
        LiveDataResultKt.setSuccess(liveData, coordinates != null ? coordinates.toLatLng() : latLng);
    }
}
