package app.task.settings;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;

import app.map.LocationUpdateCallback;
import app.map.LocationViewModel;
import network.ViewState;

/**
 * Runs once the location settings check has passed: requests updates with the checked request.
 * The callback posts the first fix to the live data and then stops the updates.
 */
public final class LocationSettingsSuccessListener implements OnSuccessListener<LocationSettingsResponse> {
    public final LocationViewModel viewModel;
    public final LocationRequest request;
    public final MutableLiveData<ViewState<LatLng>> liveData;

    public LocationSettingsSuccessListener(LocationViewModel viewModel, LocationRequest request, MutableLiveData<ViewState<LatLng>> liveData) {
        this.viewModel = viewModel;
        this.request = request;
        this.liveData = liveData;
    }

    @Override
    public void onSuccess(LocationSettingsResponse response) {
        this.viewModel.fusedLocationClient.requestLocationUpdates(this.request,
                new LocationUpdateCallback(this.viewModel, this.liveData), Looper.getMainLooper());
    }
}
