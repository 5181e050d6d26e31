/*
 * Turns geocoding results into the app's LocalAddress. When a point is given, mapToPlace orders
 * the results by distance from it, then picks the first result that has a route, preferring one
 * that also has a street number. It fills an Address from that result's components through
 * findComponentOfType, using empty strings for missing parts. Coordinates come from the given
 * point, else from the chosen result. findComponent runs the same first-match search over Places
 * SDK components.
 */
package app.address;

import android.location.Location;

import app.address2.LocalAddress;
import app.ssd.CollectionUtilsKt;
import app.utils.LocationUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AddressComponent;

import kotlin.collections.CollectionsKt;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import site.model.Address;

public final class LocalAddressMapper {
    /**
     * Country short names for which the street number is written before the route name.
     */
    public static final List<String> NUMBER_FIRST_COUNTRY_CODES = CollectionUtilsKt.listOfAll(new String[]{"US", "CA"});

    /**
     * Returns the first component whose types contain str, or null when none does; the list itself
     * must not be null.
     */
    public final AddressComponent findComponent(List<? extends AddressComponent> list, String str) {
        Object next;
        Iterator<? extends AddressComponent> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((AddressComponent) next).getTypes().contains(str)) {
                break;
            }
        }
        return (AddressComponent) next;
    }

    /**
     * Same first-match search over a REST result's address_components. A null list gives null, and
     * so does a list with no match.
     */
    public final PlaceAddressComponent findComponentOfType(PlaceResult placeResult, String str) {
        List<PlaceAddressComponent> list = placeResult.address_components;
        Object next = null;
        if (list == null) {
            return null;
        }
        Iterator<PlaceAddressComponent> it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                PlaceAddressComponent next2 = it.next();
                if (next2.types.contains(str)) {
                    next = next2;
                    break;
                }
            } else {
                break;
            }
        }
        return (PlaceAddressComponent) next;
    }

    /**
     * Returns null when the response is null, when it has no results, or when no result has a
     * route.
     */
    public final LocalAddress mapToPlace(GeocodeResponse geocodeResponse, String str, LatLng latLng) {
        Double longitude = null;
        Iterable<PlaceResult> listSortedWith;
        if (latLng != null) {
            Location location = LocationUtils.toLocation(latLng);
            List<PlaceResult> results2;
            if (geocodeResponse != null && (results2 = geocodeResponse.results) != null) {
                // sortedWith returns a new sorted list and leaves geocodeResponse.results as it
                // was. The sort is stable, so results at equal distance keep their order.
                listSortedWith = CollectionsKt.sortedWith(results2, new DistanceComparator<>(location));
            } else {
                listSortedWith = null;
            }
        } else {
            listSortedWith = null;
        }
        // Without a point, the results are used in the order received.
        if (listSortedWith == null && geocodeResponse != null) {
            listSortedWith = geocodeResponse.results;
        }
        // Prefer a result with both a route and a street number, then any result with a route
        PlaceResult next = null;
        if (listSortedWith != null) {
            Iterator<PlaceResult> it = listSortedWith.iterator();
            while (true) {
                if (!it.hasNext()) {
                    next = (PlaceResult) null;
                    break;
                }
                next = it.next();
                PlaceResult placeResult = (PlaceResult) next;
                if (findComponentOfType(placeResult, "route") != null && findComponentOfType(placeResult, "street_number") != null) {
                    break;
                }
            }
            // Fallback when no result has both parts: take the first result with a route, which
            // makes the street the route name alone.
            if (next == null) {
                Iterator<PlaceResult> it2 = listSortedWith.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        next = (PlaceResult) null;
                        break;
                    }
                    next = it2.next();
                    if (findComponentOfType((PlaceResult) next, "route") != null) {
                        break;
                    }
                }
            }
        }
        // No result has a route at all, so there is no street to build.
        if (next == null) {
            return null;
        }
        PlaceAddressComponent route = findComponentOfType(next, "route");
        String street;
        if (route == null) {
            street = null;
        } else {
            PlaceAddressComponent streetNumber = findComponentOfType(next, "street_number");
            if (streetNumber == null) {
                street = route.long_name;
            } else {
                PlaceAddressComponent countryComponent = findComponentOfType(next, "country");
                // In these countries the street number comes before the street name
                if (CollectionsKt.contains(NUMBER_FIRST_COUNTRY_CODES, countryComponent == null ? null : countryComponent.short_name)) {
                    street = streetNumber.long_name + " " + route.long_name;
                } else {
                    street = route.long_name + " " + streetNumber.long_name;
                }
            }
        }
        if (street == null) {
            street = "";
        }
        PlaceAddressComponent localityComponent = findComponentOfType(next, "locality");
        String locality;
        if (localityComponent == null) {
            locality = null;
        } else {
            locality = localityComponent.long_name;
        }
        if (locality == null) {
            locality = "";
        }
        // Region and sub-region take short_name, while locality, postal code and the street parts
        // take long_name.
        PlaceAddressComponent regionComponent = findComponentOfType(next, "administrative_area_level_1");
        String region;
        if (regionComponent == null) {
            region = null;
        } else {
            region = regionComponent.short_name;
        }
        if (region == null) {
            region = "";
        }
        PlaceAddressComponent subRegionComponent = findComponentOfType(next, "administrative_area_level_2");
        String subRegion;
        if (subRegionComponent == null) {
            subRegion = null;
        } else {
            subRegion = subRegionComponent.short_name;
        }
        if (subRegion == null) {
            subRegion = "";
        }
        PlaceAddressComponent postalCodeComponent = findComponentOfType(next, "postal_code");
        String postalCode;
        if (postalCodeComponent == null) {
            postalCode = null;
        } else {
            postalCode = postalCodeComponent.long_name;
        }
        if (postalCode == null) {
            postalCode = "";
        }
        PlaceAddressComponent countryComponent2 = findComponentOfType(next, "country");
        String country;
        if (countryComponent2 == null) {
            country = null;
        } else {
            country = countryComponent2.short_name;
        }
        if (country == null) {
            country = "";
        }
        // Each missing component has already become an empty string, so the Address never gets
        // null text. The fixed empty strings fill slots this mapper has no data for.
        Address address = new Address(street, "", "", "", "", "", locality, region, subRegion, "", postalCode, country);
        // The place id comes from the chosen result, even when the coordinates come from the
        // caller's point.
        String placeId = next.place_id;
        // The creation time is the moment of mapping.
        Date date = new Date();
        Double latitude;
        // A given point always wins over the result's geometry, so the returned coordinates are
        // the ones the caller asked about, not the matched address's own.
        if (latLng == null) {
            latitude = null;
        } else {
            latitude = latLng.latitude;
        }
        // Reached only when latLng is null; a result without geometry or location then leaves
        // latitude null.
        if (latitude == null) {
            PlaceGeometry geometry = next.geometry;
            if (geometry != null) {
                GeoLocation geoLocation = geometry.location;
                if (geoLocation != null) {
                    latitude = geoLocation.lat;
                } else {
                    latitude = null;
                }
            } else {
                latitude = null;
            }
        }
        Double lngValue;
        if (latLng == null) {
            lngValue = null;
        } else {
            lngValue = latLng.longitude;
        }
        if (lngValue == null) {
            PlaceGeometry geometry = next.geometry;
            if (geometry != null) {
                GeoLocation geoLocation = geometry.location;
                if (geoLocation != null) {
                    longitude = geoLocation.lng;
                }
            }
        } else {
            longitude = lngValue;
        }
        // str is passed through unchanged as the third LocalAddress argument; the second argument
        // is always null.
        return new LocalAddress(placeId, null, str, date, address, latitude, longitude);
    }
}
