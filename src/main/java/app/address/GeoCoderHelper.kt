package app.address

import androidx.lifecycle.LiveData
import app.address2.LocalAddress
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.AppDispatchers
import network.StateLiveDataFactory
import network.ViewState
import network.ensureLoading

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
    ): LocalAddress? {
        // Produces "lat,lng", e.g. "52.52,13.405". Kotlin's Double formatting always uses '.',
        // whatever the locale.
        val latlng = "${coordinates.latitude},${coordinates.longitude}"
        val resultCall = googlePlacesApiService.geocodeByLatLng(latlng, "YOUR_GOOGLE_MAPS_API_KEY")
        val response = withContext(coroutineHelper.getDefaultContext()) {
            resultCall.executeWithContext()
        }
        return localAddressMapper.mapToPlace(response, userLanguage, coordinates)
    }

    /**
     * Geocodes the country (its display name) for the job site. Starts loading at once; a lookup
     * still running is cancelled, so only the latest one posts.
     */
    fun findCountry(country: String, siteId: String?): LiveData<ViewState<LocalAddress>> {
        val liveData = liveDataFactory.createMutableStateLiveData<LocalAddress>()
        liveData.ensureLoading()
        job?.cancel()
        job = coroutineHelper.mainScope.launch {
            loadAddressForUserCountryAsync(this@GeoCoderHelper, country, siteId ?: "", liveData)
        }
        return liveData
    }

    /**
     * Reverse-geocodes the point (the map's pin) for the job site, as findCountry does.
     */
    fun findAddressesNearLatLng(latLng: LatLng, siteId: String?): LiveData<ViewState<LocalAddress>> {
        // A point without any address found succeeds with no value (the map then shows placeholder
        // lines), so this holds a nullable address.
        val liveData = liveDataFactory.createMutableStateLiveData<LocalAddress?>()
        liveData.ensureLoading()
        job?.cancel()
        job = coroutineHelper.mainScope.launch {
            loadAddressForCoordinatesAsync(this@GeoCoderHelper, latLng, siteId ?: "", liveData)
        }
        @Suppress("UNCHECKED_CAST")
        return liveData as LiveData<ViewState<LocalAddress>>
    }
}
