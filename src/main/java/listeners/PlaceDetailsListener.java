/*
 * Turns one Places fetch result into a ViewState posted to the given LiveData. A failed task, or a
 * task without a result, is posted as an error. Otherwise the place's address components are
 * searched by type through the repository's LocalAddressMapper. From them a street line and an
 * Address are built, whose locality and postal code use long names while the administrative areas
 * and country use short names. The Address is then wrapped, with the chosen item's ids, the
 * current time and the coordinates, in a LocalAddress that is posted as success.
 */
package listeners;

import androidx.lifecycle.MutableLiveData;

import app.address.GooglePlacesAutoCompleteRepository;
import app.address.LocalAddressMapper;
import app.address.list.AddressListItem;
import app.address2.LocalAddress;
import app.util2.AppLogger;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import network.LiveDataResultKt;
import network.ViewState;
import site.model.Address;

/**
 * Completion of the place-details fetch started by FetchAddressForPlaceContinuation: maps the
 * place's address components to a LocalAddress for the chosen item (street with the number in
 * front for the countries in LocalAddressMapper.NUMBER_FIRST_COUNTRY_CODES, as the geocoding
 * mapper does) and posts it; a failed fetch is posted as an error.
 */
public final class PlaceDetailsListener implements OnCompleteListener<FetchPlaceResponse> {
    public final GooglePlacesAutoCompleteRepository repository;
    public final AddressListItem place;
    public final MutableLiveData<ViewState<LocalAddress>> liveData;

    public PlaceDetailsListener(GooglePlacesAutoCompleteRepository repository, AddressListItem place, MutableLiveData<ViewState<LocalAddress>> liveData) {
        this.repository = repository;
        this.place = place;
        this.liveData = liveData;
    }

    @Override
    public void onComplete(Task<FetchPlaceResponse> task) {
        if (!task.isSuccessful() || task.getResult() == null) {
            // A task can fail without an exception or succeed with a null result. Either way an
            // IllegalStateException is made up so that the error posting always has a throwable.
            Exception error = task.getException() != null ? task.getException() : new IllegalStateException("No place details");
            AppLogger.warnWithThrowable("BUSINESS", error, "Failed to load address details");
            LiveDataResultKt.postErrorDefault(liveData, error);
            return;
        }
        Place details = task.getResult().getPlace();
        LocalAddressMapper mapper = repository.localAddressMapper;
        AddressComponents components = details.getAddressComponents();
        // Places with no components are handled as an empty list, so the lookups below still run.
        List<AddressComponent> list = components == null ? Collections.<AddressComponent>emptyList() : components.asList();
        AddressComponent route = mapper.findComponent(list, "route");
        AddressComponent number = mapper.findComponent(list, "street_number");
        AddressComponent country = mapper.findComponent(list, "country");
        String street;
        // For example, with route "Main St" and number "12": the street is "12 Main St" when the
        // country's short code is in NUMBER_FIRST_COUNTRY_CODES, and "Main St 12" otherwise.
        // Without a route the street is "" even when a number exists. Without a number it is just
        // "Main St".
        if (route == null) {
            street = "";
        } else if (number == null) {
            street = route.getName();
        } else if (CollectionsKt.contains(LocalAddressMapper.NUMBER_FIRST_COUNTRY_CODES, country == null ? null : country.getShortName())) {
            street = number.getName() + " " + route.getName();
        } else {
            street = route.getName() + " " + number.getName();
        }
        // The values are positional and follow Address's constructor. The empty strings are slots
        // that this mapping leaves blank, and every missing component also becomes "".
        Address address = new Address(street, "", "", "", "", "",
                longName(mapper.findComponent(list, "locality")),
                shortName(mapper.findComponent(list, "administrative_area_level_1")),
                shortName(mapper.findComponent(list, "administrative_area_level_2")), "",
                longName(mapper.findComponent(list, "postal_code")),
                shortName(country));
        // A place may have no coordinates. Latitude and longitude are then both passed as null.
        LatLng latLng = details.getLatLng();
        // The item's Google id, local id and job-site id are carried over unchanged, and the
        // current time is stamped as the moment of mapping.
        LocalAddress localAddress = new LocalAddress(place.googleId, place.localId, place.jobSiteId, new Date(), address,
                latLng == null ? null : latLng.latitude, latLng == null ? null : latLng.longitude);
        LiveDataResultKt.postSuccess(liveData, localAddress);
    }

    /**
     * Returns "" when the component or its long name is missing.
     */
    private static String longName(AddressComponent component) {
        return component == null || component.getName() == null ? "" : component.getName();
    }

    /**
     * Returns "" when the component or its short name is missing.
     */
    private static String shortName(AddressComponent component) {
        return component == null || component.getShortName() == null ? "" : component.getShortName();
    }
}
