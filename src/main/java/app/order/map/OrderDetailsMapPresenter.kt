/*
 * Drives a map of an order's location, forwarding map lifecycle calls to a MapActions delegate and
 * keeping location, zoom and map type in the view model. The setup runs in onStop, which
 * initialises the map and seeds the stored location from the order when none is stored. It then
 * moves the camera there and follows map type and order detail changes through the view's
 * lifecycle owner. Camera moves are stored through moveCamera, and onCameraIdle recentres on the
 * order.
 */
package app.order.map

import app.activity.OrderDetailsMapTargetObserver
import app.map.CameraController
import app.map.MapActions
import app.map.MapMarkerBuilder
import app.map.OrderMapHost
import app.orders2.OrderDetailsViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import androidx.lifecycle.lifecycleScope
import network.SuccessResult
import network.getStateValue

class OrderDetailsMapPresenter(
    @JvmField val view: OrderMapHost,
    private val viewModel: OrderDetailsViewModel,
    @JvmField val orderRepository: MapMarkerBuilder,
    private val delegate: MapActions
) : CameraController, MapActions by delegate {
    override fun onStop() {
        delegate.onStop()
        view.initMap()
        // The order's location is used only when no location is stored, so an earlier stored
        // position is kept.
        if (viewModel.mapLocation.getStateValue() == null) {
            viewModel.getOrder()?.location?.let {
                viewModel.mapLocation.value = SuccessResult(it.toLatLng())
            }
        }
        viewModel.mapLocation.getStateValue()?.let {
            view.moveCameraTo(it, viewModel.mapZoom.value)
        }
        view.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.mapType.collect {
                // Only hybrid and normal are handled; any other map type leaves the map as it is.
                when (it) {
                    GoogleMap.MAP_TYPE_HYBRID -> view.showHybridMap()
                    GoogleMap.MAP_TYPE_NORMAL -> view.showNormalMap()
                }
            }
        }
        viewModel.orderDetailsState.observe(
            view.viewLifecycleOwner,
            OrderDetailsMapTargetObserver(this)
        )
    }

    override fun onResume() {
        delegate.onResume()
    }

    override fun onPause() {
        delegate.onPause()
    }

    override fun onStart() {
        delegate.onStart()
    }

    override fun onDestroyView() {
        delegate.onDestroyView()
    }

    override fun onLowMemory() {
        delegate.onLowMemory()
    }

    override fun onSaveState() {
        delegate.onSaveState()
    }

    override fun onRestoreState() {
        delegate.onRestoreState()
    }

    override fun zoomIn() {
        // Normal becomes hybrid, while hybrid or any other value becomes normal.
        viewModel.mapType.value =
            if (viewModel.mapType.value == GoogleMap.MAP_TYPE_NORMAL) GoogleMap.MAP_TYPE_HYBRID else GoogleMap.MAP_TYPE_NORMAL
    }

    override fun moveCamera(latLng: LatLng?, zoom: Float) {
        viewModel.mapZoom.value = zoom
        // Zoom is always stored, but a null position leaves the stored location untouched.
        latLng?.let { viewModel.mapLocation.value = SuccessResult(it) }
    }

    override fun onCameraIdle() {
        // When the order has a location, the stored location and zoom 17 are reset to it and the
        // camera animates there; without a location nothing changes.
        viewModel.getOrder()?.location?.let {
            viewModel.mapLocation.value = SuccessResult(it.toLatLng())
            viewModel.mapZoom.value = 17F
            view.animateCameraTo(it.toLatLng(), 17F)
        }
    }
}
