package app.address

import app.address2.LocalAddress
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import network.AppDispatchers
import network.StateLiveDataFactory

class GeoCoderHelper(
    private val coroutineHelper: AppDispatchers,
    private val googlePlacesApiService: GeocodingApi,
    private val liveDataFactory: StateLiveDataFactory,
    private val localAddressMapper: LocalAddressMapper
) {

    private var job: Job? = null

    suspend fun loadAddressForUserCountry(userCountry: String, userLanguage: String) : LocalAddress {
        val resultCall = googlePlacesApiService.geocodeByAddress(userCountry, "YOUR_GOOGLE_MAPS_API_KEY")
        // The call runs on the default context from AppDispatchers, not the caller's.
        val response = withContext(coroutineHelper.getDefaultContext()) {
            resultCall.executeWithContext()
        }
        // No coordinates exist for a country lookup, so null is passed.
        return localAddressMapper.mapToPlace(response, userLanguage, null)
    }

    suspend fun loadAddressForCoordinates(
        coordinates: LatLng, userLanguage: String
    ): LocalAddress {
        // Produces "lat,lng", e.g. "52.52,13.405". Kotlin's Double formatting always uses '.',
        // whatever the locale.
        val latlng = "${coordinates.latitude},${coordinates.longitude}"
        val resultCall = googlePlacesApiService.geocodeByLatLng(latlng, "YOUR_GOOGLE_MAPS_API_KEY")
        val response = withContext(coroutineHelper.getDefaultContext()) {
            resultCall.executeWithContext()
        }
        return localAddressMapper.mapToPlace(response, userLanguage, coordinates)
    }
}
