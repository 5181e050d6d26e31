/*
 * Connects the ticket view model to a map host. Camera moves are stored in the model. When the
 * camera goes idle, it is fitted to the markers built from the tickets. onStop re-initialises the
 * map, restores the saved location and zoom, and subscribes to the tab and ticket streams, which
 * switch the map type and publish markers.
 */
package app.payloads.map

import app.map.CameraBoundsAnimator
import app.map.CameraController
import app.map.MapActions
import app.map.MapMarker
import app.map.MapMarkerBuilder
import app.map.OrderMapHost
import app.map.awaitWhenStarted
import app.customer.tickets.CustomerTicketsViewModel
import app.customer.tickets.CustomerTicketsData
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.eltara.k.common.order.map.OrderDetailsMapFragment
import com.eltara.k.common.app.collectWhenStarted
import network.getStateValue

/**
 * MapActions members not overridden here forward to delegate; onStop runs the delegate's version
 * first, then its own setup.
 */
class PayloadsMapPresenter(
        private val view              : OrderMapHost,
        private val model             : CustomerTicketsViewModel,
        private val routeBuilder      : MapMarkerBuilder,
        private val delegate          : MapActions
): CameraController, MapActions by delegate {

    override fun moveCamera(lng: LatLng?, z: Float) {
        // Zoom is stored on every call, while a null position leaves the previously selected
        // location unchanged.
        model.setZoom(z)
        lng?.let { model.setSelectedLocation(it) }
    }

    override fun onCameraIdle() {
        // The order comes from the first ticket and the plant from the first ticket that has one;
        // missing state or no markers returns without moving the camera.
        val tickets = model.observeTickets().getStateValue() ?: return
        val order = tickets.firstOrNull()?.order ?: return
        val plant = tickets.mapNotNull { it.plant }.firstOrNull()
        val routeBuilder: MapMarkerBuilder = routeBuilder
        val markers: List<MapMarker> = tickets
                .map { it.payload }
                .let { routeBuilder.buildMarkers(plant, order, it) }
                .takeIf { it.isNotEmpty() }
                ?: return
        // The bounds span every marker position; the takeIf above keeps build from running with no
        // points, which would throw.
        val bounds = LatLngBounds.Builder()
                .apply { markers.forEach { include(it.position) } }
                .build()
        (view as OrderDetailsMapFragment).mapDeferred.awaitWhenStarted(view.viewLifecycleOwner) { CameraBoundsAnimator(bounds, view).invoke(it) }
    }

    override fun onStop() {
        delegate.onStop()
        view.initMap()
        // The camera is restored only if a location was stored, using whatever zoom the model
        // currently holds.
        model.observeLocation().getStateValue()?.let { location -> view.animateCameraTo(location, model.observeZoom().value) }

        val selectedTab = model.observeSelectedTab()
        // Both collectors are tied to the view's lifecycle owner.
        selectedTab.collectWhenStarted(view.viewLifecycleOwner) {
            // 1 is the normal map, 4 the hybrid map
            when (it) {
                1       -> view.showNormalMap()
                4       -> view.showHybridMap()
                else       -> null
            }
        }

        val tickets = model.observeTickets()
        tickets.collectWhenStarted(view.viewLifecycleOwner) {
            // Build the markers of the current tickets and publish them to the map
            val tickets: List<CustomerTicketsData> = it.value ?: return@collectWhenStarted
            val order = tickets.firstOrNull()?.order ?: return@collectWhenStarted
            val plant = tickets.mapNotNull { it.plant }.firstOrNull()
            val routeBuilder: MapMarkerBuilder = routeBuilder
            // Unlike onCameraIdle, an empty marker list is still published here, clearing the
            // map's markers.
            val markers: List<MapMarker> = tickets.map { it.payload }
                    .let { routeBuilder.buildMarkers(plant, order, it) }
            (view as OrderDetailsMapFragment).markers.value = markers
        }
    }

    /**
     * This changes the selected map type, not the zoom level.
     */
    override fun zoomIn() {
        // Toggles between map type 1 and map type 4; any other type goes to 1.
        model.setSelectedTab(if (model.observeSelectedTab().value == 1) 4 else 1)
    }
}
