/*
 * Reverse-geocodes a point inside a coroutine and posts the address, which may be null, or the
 * error into the caller's live data. It skips posting once the scope is no longer active.
 */
package app.address

import androidx.lifecycle.MutableLiveData
import app.address2.LocalAddress
import app.util2.AppLogger
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import network.ViewState
import network.postErrorDefault
import network.postSuccess

suspend fun CoroutineScope.loadAddressForCoordinatesAsync(
    geoCoderHelper: GeoCoderHelper,
    coordinates: LatLng,
    userLanguage: String,
    liveData: MutableLiveData<ViewState<LocalAddress?>>
) {
    try {
        val address = geoCoderHelper.loadAddressForCoordinates(coordinates, userLanguage)
        // A cancelled lookup posts nothing, so a superseded request cannot overwrite a newer
        // result.
        if(isActive) liveData.postSuccess(address)
        return
    } catch (t: Exception) {
        AppLogger.error("UI", "Unable load address for coordinates", t)
        if(isActive) liveData.postErrorDefault(t)
    }
}
