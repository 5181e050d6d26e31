/*
 * Backs an address picker by merging Google Places autocomplete results and saved address history
 * into one list LiveData, tracking the chosen address, and fetching the device location after
 * checking permission and location settings. Each search swaps in two new source LiveData, and
 * combineSuggestions rebuilds the merged list whenever either source emits. selectedSiteId is
 * shared state overwritten by search, getJobSiteAddresses and getAddressesNearLocation, so the
 * most recent of these calls decides it. Several plain Boolean flags are stored by setters and
 * read back by getters for the UI.
 */
package app.orders.address

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.address.GeoCoderHelper
import app.address.GooglePlacesAutoCompleteRepository
import app.address.list.AddressListItem
import app.address2.AddressHistoryStore
import app.address2.LocalAddress
import app.display.AddressFormatter
import kotlin.collections.listOfNotNull as listOfNonNull
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.TaskExecutors
import com.eltara.app.customer.orders.create.address.list.AddressListSection
import com.eltara.k.common.app.nullIfBlank
import network.StateLiveDataFactory
import network.ViewState
import network.ensureLoading
import network.isError
import network.isLoading
import network.isSuccess
import network.postError
import network.postSuccessIfChanged
import site.model.Location
import site.model.Site

class AddressChooserViewModelImpl(
    private val googlePlacesRepository: GooglePlacesAutoCompleteRepository,
    private val addressHistoryRepository: AddressHistoryStore,
    private val addressUtils: AddressFormatter,
    @JvmField val fusedLocationClient: FusedLocationProviderClient,
    private val settingsClient: SettingsClient,
    private val context: Context,
    private val geoCoderHelper: GeoCoderHelper,
    liveDataFactory: StateLiveDataFactory
) : ViewModel(), AddressChooserViewModel {

    /**
     * Site id from the last call to search, getJobSiteAddresses or getAddressesNearLocation;
     * search always sets it from a non-null site, while the other two set it to null when no site
     * is given.
     */
    private var selectedSiteId: String? = null

    private val suggestionsLiveData = liveDataFactory.createStateLiveData<List<AddressListItem>>()
    /**
     * Sources currently feeding suggestionsLiveData, kept so the next search can detach them
     * before attaching new ones; null until the first search.
     */
    private var autocompleteSource: LiveData<ViewState<List<AddressListItem>>>? = null
    private var savedSource: LiveData<ViewState<List<LocalAddress>>>? = null
    /**
     * The chosen address; combineSuggestions reads it to flag the matching row whenever the list
     * is rebuilt.
     */
    private val selectedAddressLiveData = liveDataFactory.createMutableLiveData<LocalAddress?>()
    private val locationLiveData = liveDataFactory.createMutableStateLiveData<Location>()

    /**
     * Exposed by observeLoading and written only by setLocationRequested.
     */
    private val busyLiveData = liveDataFactory.createMutableLiveData<Boolean>()

    override fun observeLoading(): LiveData<Boolean> = busyLiveData

    /**
     * These four flags live only in memory, and each setter and getter pair maps to one of them:
     * setLocationSearchEnabled and hasPendingLocationRequest use locationRequested;
     * setLocationErrorShown and isLoading use searchInProgress; setPlayServicesResolutionRequested
     * and isResolutionRequested use locating; setLocationPermissionRequired and
     * hasLocationPermission use loading.
     */
    private var locationRequested = false
    private var searchInProgress = false
    private var locating = false
    private var loading = false

    override fun hasPendingLocationRequest(): Boolean =
        locationRequested

    override fun setLocationSearchEnabled(
        enabled: Boolean
    ) {
        locationRequested = enabled
    }


    override fun setLocationErrorShown(
        shown: Boolean
    ) {
        searchInProgress = shown
    }

    override fun setLocationRequested(
        requested: Boolean
    ) {
        this.busyLiveData.value = requested
    }

    override fun setPlayServicesResolutionRequested(
        requested: Boolean
    ) {
        locating = requested
    }

    override fun setLocationPermissionRequired(
        required: Boolean
    ) {
        loading = required
    }

    override fun observeResults(): LiveData<ViewState<List<AddressListItem>>> =
        suggestionsLiveData

    override fun search(
        query: String,
        site: Site?
    ) {
        // A null site returns before anything changes, so the previous query's sources and list
        // stay in place.
        site ?: return
        selectedSiteId = site.siteId
        // The site's own country wins unless it is null or blank; otherwise the device locale's
        // country code from getCountryCode is used.
        val initialCountry = site.address?.country?.takeUnless { it.isBlank() } ?: getCountryCode()

        val autocompleteSuggestions = this.googlePlacesRepository.search(
            query,
            selectedSiteId,
            initialCountry ?: getCountryCode()
        )
        val savedSuggestions = addressHistoryRepository.search(query, selectedSiteId)
        // Detaching the previous query's sources stops their late emissions from overwriting this
        // query's results. MediatorLiveData also rejects re-adding a source that is already
        // registered with a different observer.
        autocompleteSource?.let { suggestionsLiveData.removeSource(it) }
        savedSource?.let { suggestionsLiveData.removeSource(it) }
        autocompleteSource = autocompleteSuggestions
        savedSource = savedSuggestions
        // Both observers rebuild from the current values of both sources, so whichever emits, the
        // merged state also reflects the other source's latest state.
        suggestionsLiveData.addSource(autocompleteSuggestions) {
            combineSuggestions(autocompleteSuggestions, savedSuggestions)
        }
        suggestionsLiveData.addSource(savedSuggestions) {
            combineSuggestions(autocompleteSuggestions, savedSuggestions)
        }
    }

    override fun hasLocationPermission(): Boolean {
        return loading
    }

    override fun getJobSiteAddresses(site: Site?): LiveData<ViewState<LocalAddress>> {
        selectedSiteId = site?.siteId
        val countryCode: String =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N)
                // Passes the display name of the first locale's country, not the two-letter code.
                // Below API 25, the deprecated single-locale field is read instead.
                context.resources.configuration.locales[0].displayCountry
            else
                @Suppress("DEPRECATION")
                context.resources.configuration.locale.displayCountry

        return geoCoderHelper.findCountry(
            countryCode,
            selectedSiteId
        )
    }

    override fun getAddressesNearLocation(lng: LatLng, site: Site?): LiveData<ViewState<LocalAddress>> {
        val siteId = site?.siteId
        selectedSiteId = siteId
        return geoCoderHelper.findAddressesNearLatLng(lng, siteId)
    }

    override fun requestLocationUpdates() {
        // Returns early while a fetch is in flight, so repeated calls don't start parallel
        // settings checks. ensureLoading then marks the state as loading before any async work
        // begins.
        if (locationLiveData.isLoading()) return
        locationLiveData.ensureLoading()

        if (isSearchEnabled()) {
            // Asks for one high-accuracy fix (numUpdates = 1) at a 100 ms interval.
            // checkLocationSettings verifies that device settings can satisfy this request before
            // the success listener takes over.
            val request = LocationRequest().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                interval = 100
                numUpdates = 1
            }

            // All three listeners are dispatched on the main thread executor.
            settingsClient.checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(request).build())
                .addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD,
                    LocationSettingsSuccessListener(
                        this,
                        request,
                        locationLiveData
                    ))
                .addOnFailureListener(
                    TaskExecutors.MAIN_THREAD,
                    locationLiveData::addLocationErrorFailureListener
                )
                .addOnCompleteListener(
                    TaskExecutors.MAIN_THREAD,
                    locationLiveData::addLocationErrorCompleteListener
                )
        } else {
            // Without fine location permission, no request is made, and the state becomes an error
            // carrying this key as its message.
            locationLiveData.postError(Throwable("NO_LOCATION_PERMISSION_KEY"))
        }
    }

    /**
     * Checks whether the fine location permission is granted
     */
    override fun isSearchEnabled(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true if valid location data has been received
     */
    override fun isLocationAvailable(): Boolean {
        // True whenever the state holds a non-null payload, whatever its loading or error status.
        return this.locationLiveData.value?.value != null
    }

    /**
     * Get the current users active location
     *
     * @return the user's [Location]
     */
    override fun getCurrentLocation(): LiveData<ViewState<Location>> = locationLiveData

    /**
     * A null item, or an item with no localAddress, clears the selection.
     */
    override fun onItemSelected(item: AddressListItem?, site: Site?) {
        val selected = item as AddressListItem?
        selectAddress(selected?.localAddress)
    }

    override fun selectAddress(address: LocalAddress?) {
        // Uses setValue, so this must be called on the main thread.
        selectedAddressLiveData.value = address
    }

    override fun resolveSuggestion(item: AddressListItem): LiveData<ViewState<LocalAddress>> =
        googlePlacesRepository.fetchDetails(item)

    override fun getSelectedAddress(): LiveData<LocalAddress?> =
        selectedAddressLiveData

    override fun isLoading(): Boolean = searchInProgress

    override fun isResolutionRequested(): Boolean = locating

    fun getCountryCode(): String {
        @Suppress("DEPRECATION")
        val locale = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N)
            // Two-letter country of the primary locale; returns "US" if the country comes back
            // null.
            context.resources.configuration.locales[0].country
        else
            context.resources.configuration.locale.country
        return locale ?: "US"
    }

    /**
     * Merge two suggestions sources into a single LiveData.
     *
     * If either source has an error, the google error is propagated, otherwise the saved one.
     */
    fun combineSuggestions(
        autocompleteSuggestions: LiveData<ViewState<List<AddressListItem>>>,
        savedSuggestions: LiveData<ViewState<List<LocalAddress>>>
    ) {
        // Priority order: loading in either source wins, then an error, with autocomplete's error
        // taken before saved's. A list is posted only when both sources succeeded, and any other
        // combination posts nothing.
        if (autocompleteSuggestions.isLoading() || savedSuggestions.isLoading()) {
            suggestionsLiveData.ensureLoading()
        } else if (autocompleteSuggestions.isError() || savedSuggestions.isError()) {
            // Propagate the google error
            suggestionsLiveData.postError(
                autocompleteSuggestions.value?.error ?: savedSuggestions.value?.error
            )
        } else if (autocompleteSuggestions.isSuccess() && savedSuggestions.isSuccess()) {
            // Saved addresses become RECENT_SEARCH rows. The subtitle joins the non-blank city,
            // the formatted city line and the non-blank country with ", ". If that result is null
            // or blank, line2 is used instead; for example, when all three parts are missing the
            // join gives "", so line2 is shown.
            val recentSearches = savedSuggestions.value?.value?.map {
                AddressListItem(
                    localAddress = it,
                    googleId = it.googleId,
                    it.localId,
                    it.jobSiteId,
                    title = it.address?.line1,
                    subtitle = it.address?.let {addr ->
                        listOfNonNull(
                            addr.city.nullIfBlank(),
                            addressUtils.formatCityLine(addr, false),
                            addr.country.nullIfBlank()
                        ).joinToString()
                    }.let { subtitle ->
                        if (subtitle.isNullOrBlank()) {
                            it.address?.line2
                        } else {
                            subtitle
                        }
                    },
                    section = AddressListSection.RECENT_SEARCH
                )
            } ?: emptyList()

            // Recent rows come first, followed by autocomplete rows; a null payload on either side
            // counts as empty.
            val recentSearchAndSuggestions = (recentSearches +
                (autocompleteSuggestions.value?.value ?: emptyList()))

            // If a previous search result was selected, mark it selected when repopulating the list
            selectedAddressLiveData.value?.also { selectedAddressMatch ->
                recentSearchAndSuggestions.firstOrNull {
                    (it.localAddress == selectedAddressMatch) ||
                        (selectedAddressMatch.googleId != null && it.googleId == selectedAddressMatch.googleId)
                }?.isSelected = true
            }

            (recentSearchAndSuggestions + listOf(
                AddressListItem(section = AddressListSection.CHOOSE_ON_MAP).apply { isLast = true },
                AddressListItem(section = AddressListSection.GOOGLE_FOOTER)
            )).also {
                // The final list is the recent rows, then suggestions, then a CHOOSE_ON_MAP row
                // flagged isLast and a GOOGLE_FOOTER row; for example, 2 saved addresses plus 3
                // suggestions posts 7 items. Only the first row whose localAddress equals the
                // selection, or whose googleId equals a non-null selected googleId, is flagged
                // selected.
                suggestionsLiveData.postSuccessIfChanged(it)
            }
        }
    }
}
