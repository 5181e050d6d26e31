/*
 * Geocodes a country name inside a coroutine and posts the resulting address on success, or logs
 * and posts the error on failure. Unlike the coordinates variant, it posts without checking
 * whether the scope is still active.
 */
package app.address

import androidx.lifecycle.MutableLiveData
import app.address2.LocalAddress
import app.util2.AppLogger
import kotlinx.coroutines.CoroutineScope
import network.ViewState
import network.postErrorDefault
import network.postSuccess

suspend fun CoroutineScope.loadAddressForUserCountryAsync(
    geoCoderHelper: GeoCoderHelper,
    userCountry: String,
    userLanguage: String,
    liveData: MutableLiveData<ViewState<LocalAddress>>
) {
    try {
        val address = geoCoderHelper.loadAddressForUserCountry(userCountry, userLanguage)
        liveData.postSuccess(address)
    } catch (t: Exception) {
        AppLogger.error("BUSINESS", t)
        liveData.postErrorDefault(t)
    }
}
