/*
 * Centres a Google map on an order's location and zoom, then attaches a camera-idle listener. The
 * suspend invoke waits for the first usable coordinate from the order's location flow, and it sets
 * the listener only after that first camera move.
 */
package app.orderdetails

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.ViewState
import order.FlowUtils

import com.google.android.gms.maps.GoogleMap as CameraStateHolder
import com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom
import kotlinx.coroutines.CoroutineScope

class OrderMapCameraLambda(
    private val item: OrderDetailsMapItem,
    private val googleMap: CameraStateHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the wrapped flow yields a non-null LatLng, so states that hold no value
        // never move the camera.
        val latLng = FlowUtils.awaitFirst(MappedLatLngFlow(item.orderDetailsModel.mapLocation))
        googleMap.moveCamera(newLatLngZoom(latLng, item.orderDetailsModel.mapZoom.value))
        googleMap.setOnCameraIdleListener(MapItemCameraIdleListener(item, googleMap))
    }

    /** Unwraps each ViewState and emits only the non-null values it holds. */
    class MappedLatLngFlow(
        private val flow: Flow<ViewState<LatLng>>
    ) : Flow<LatLng> {

        override suspend fun collect(collector: FlowCollector<LatLng>) {
            flow.collect(NotNullFilterCollector(collector))
        }

        private class NotNullFilterCollector(
            private val collector: FlowCollector<LatLng>
        ) : FlowCollector<ViewState<LatLng>> {

            override suspend fun emit(value: ViewState<LatLng>) {
                // A null value is dropped rather than passed on.
                value.value?.let { collector.emit(it) }
            }
        }
    }
}
