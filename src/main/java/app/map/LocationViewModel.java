/*
 * Exposes a one-shot "move to my location" flow for a map screen. resetCamera checks the
 * fine-location permission, then asks the settings client whether a single high-accuracy request
 * can be met. The task's success, failure and cancel listeners all write to locationLiveData, the
 * same LiveData that LocationUpdateCallback posts a position to. The loading check at the start of
 * resetCamera keeps a second request from starting while one is pending.
 */
package app.map;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.maps.model.LatLng;

import app.task.listeners.LocationTaskListener;
import app.task.settings.LocationSettingsSuccessListener;

import network.LiveDataResultKt;
import network.ViewState;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class LocationViewModel extends ViewModel implements MapUiState {
    public final Context context;
    public final FusedLocationProviderClient fusedLocationClient;
    public final MutableLiveData<ViewState<LatLng>> locationLiveData;
    /**
     * Returned by isCameraMoving and set through setMapVisible.
     */
    public boolean permissionPending;
    /**
     * Returned by isFollowing and set through setAnimating.
     */
    public boolean requesting;
    public final SettingsClient settingsClient;

    public LocationViewModel(Context context, FusedLocationProviderClient fusedLocationClient, SettingsClient settingsClient) {
        this.context = context;
        this.fusedLocationClient = fusedLocationClient;
        this.settingsClient = settingsClient;
        this.locationLiveData = new MutableLiveData<>();
    }

    @Override // app.map.MapUiState
    public LiveData<ViewState<LatLng>> getTargetLiveData() {
        return this.locationLiveData;
    }

    @Override // app.map.MapUiState
    public boolean isCameraMoving() {
        return this.permissionPending;
    }

    @Override // app.map.MapUiState
    public boolean isFollowing() {
        return this.requesting;
    }

    @Override // app.map.MapUiState
    public boolean isLocked() {
        // True once the LiveData holds a state whose value is non-null, for example after a
        // position has been posted; a missing state or a state with a null value gives false.
        ViewState<LatLng> state = this.locationLiveData.getValue();
        if ((state != null ? state.getValue() : null) != null) {
            return true;
        }
        return false;
    }

    @Override // app.map.MapUiState
    public boolean isMapReady() {
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so this reports whether
        // fine-location permission is held.
        return ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    @Override // app.map.MapUiState
    public void resetCamera() {
        // Returns at once while a previous request is still loading, so repeated calls don't stack
        // settings checks.
        if (LiveDataResultKt.isLoading(this.locationLiveData)) {
            return;
        }
        LiveDataResultKt.setLoading(this.locationLiveData, false);
        if (ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            final MutableLiveData<ViewState<LatLng>> liveData = this.locationLiveData;
            // Priority 100 is the high-accuracy level; with a 100 ms interval and a single update,
            // the request asks for one precise fix as soon as possible.
            LocationRequest request = new LocationRequest();
            request.setPriority(100);
            request.setInterval(100L);
            request.setNumUpdates(1);
            ArrayList<LocationRequest> requests = new ArrayList<>();
            requests.add(request);
            // The settings check comes before any location request; on success
            // LocationSettingsSuccessListener receives this view model, the request and the
            // LiveData.
            Task<LocationSettingsResponse> task = this.settingsClient.checkLocationSettings(new LocationSettingsRequest.Builder().addAllLocationRequests(requests).build());
            LocationSettingsSuccessListener successListener = new LocationSettingsSuccessListener(this, request, liveData);
            Task<LocationSettingsResponse> taskImpl = task;
            Objects.requireNonNull(taskImpl);
            // All three listeners run on the main thread.
            Executor executor = TaskExecutors.MAIN_THREAD;
            taskImpl.addOnSuccessListener(executor, successListener);
            taskImpl.addOnFailureListener(executor, new LocationTaskListener(liveData, 1));
            taskImpl.addOnCanceledListener(executor, new LocationTaskListener(liveData, 2));
            return;
        }
        // Without the permission no task is started, and an error carrying the
        // NO_LOCATION_PERMISSION_KEY message is posted instead.
        LiveDataResultKt.setError(this.locationLiveData, new Throwable("NO_LOCATION_PERMISSION_KEY"), false);
    }

    @Override // app.map.MapUiState
    public void setAnimating(boolean z) {
        this.requesting = z;
    }

    @Override // app.map.MapUiState
    public void setMapVisible(boolean z) {
        this.permissionPending = z;
    }
}
