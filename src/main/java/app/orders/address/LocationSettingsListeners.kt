package app.orders.address

import android.annotation.SuppressLint
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import network.ViewState
import network.postError
import site.model.Location
import java.util.concurrent.CancellationException

/**
 * With the device's location settings satisfied, asks the fused client for the request's fix; the
 * fix arrives in LocationUpdateCallback, which posts it to the location state.
 */
class LocationSettingsSuccessListener(
    private val viewModel: AddressChooserViewModelImpl,
    private val request: LocationRequest,
    private val locationLiveData: MutableLiveData<ViewState<Location>>
) : OnSuccessListener<LocationSettingsResponse> {

    // Only reached through requestLocationUpdates, which checks the fine location permission first.
    @SuppressLint("MissingPermission")
    override fun onSuccess(response: LocationSettingsResponse?) {
        viewModel.fusedLocationClient.requestLocationUpdates(
            request,
            LocationUpdateCallback(viewModel, locationLiveData),
            Looper.getMainLooper()
        )
    }
}

/**
 * The settings check failed: the error (a ResolvableApiException when the user can switch location
 * on) ends the loading state, and the chooser offers the resolution.
 */
fun MutableLiveData<ViewState<Location>>.addLocationErrorFailureListener(exception: Exception) {
    postError(exception)
}

/**
 * A settings check that was cancelled reports neither success nor failure, so the loading state is
 * ended here.
 */
fun MutableLiveData<ViewState<Location>>.addLocationErrorCompleteListener(task: Task<LocationSettingsResponse>) {
    if (task.isCanceled) {
        postError(CancellationException("Location settings check cancelled"))
    }
}
