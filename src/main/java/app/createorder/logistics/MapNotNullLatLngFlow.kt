/*
 * Turns a flow of possibly null addresses into a flow of map coordinates. Only addresses with both
 * latitude and longitude produce a LatLng, built from those two values converted to Double.
 */
package app.createorder.logistics

import app.address2.LocalAddress
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapNotNullLatLngFlow(
    private val upstream: Flow<LocalAddress?>
) : Flow<LatLng> {
    override suspend fun collect(collector: FlowCollector<LatLng>) {
        upstream.collect { address ->
            val latitude = address?.latitude ?: return@collect
            val longitude = address.longitude ?: return@collect
            collector.emit(
                LatLng(
                    latitude.toDouble(),
                    longitude.toDouble(),
                )
            )
        }
    }
}
