/*
 * Orders geocoding results by straight-line distance from a fixed reference point, nearest first.
 * For each of the two results, compare reads geometry.location, turns the coordinates into an
 * android Location and measures distanceTo the stored point in meters. A result lacking geometry
 * or location counts as Float.MAX_VALUE. LocalAddressMapper.mapToPlace uses this comparator to
 * sort results before it picks one.
 */
package app.address;

import android.location.Location;

import app.utils.LocationUtils;

import com.google.android.gms.maps.model.LatLng;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DistanceComparator<T> implements Comparator {
    /**
     * Reference point that every distance is measured to; it is set once in the constructor and
     * never changed.
     */
    public final Location location;

    public DistanceComparator(Location location) {
        this.location = location;
    }

    // Results without coordinates get Float.MAX_VALUE and so sort last
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments are cast to PlaceResult, so sorting a list of any other type throws
        // ClassCastException.
        PlaceResult placeResult = (PlaceResult) first;
        PlaceGeometry placeGeometry = placeResult.geometry;
        Double secondLng = null;
        Double firstLat;
        GeoLocation geoLocation;
        // GeoLocation.lat and lng are primitive doubles, so these null checks only catch a missing
        // geometry or location, never a missing coordinate.
        if (placeGeometry != null && (geoLocation = placeGeometry.location) != null) {
            firstLat = geoLocation.lat;
        } else {
            firstLat = null;
        }
        Float fValueOf;
        if (firstLat == null) {
            fValueOf = Float.MAX_VALUE;
        } else {
            double dDoubleValue = firstLat;
            PlaceGeometry placeGeometry2 = placeResult.geometry;
            Double firstLng;
            GeoLocation geoLocation2;
            if (placeGeometry2 != null && (geoLocation2 = placeGeometry2.location) != null) {
                firstLng = geoLocation2.lng;
            } else {
                firstLng = null;
            }
            if (firstLng == null) {
                fValueOf = Float.MAX_VALUE;
            } else {
                double dDoubleValue2 = firstLng;
                fValueOf = LocationUtils.toLocation(new LatLng(dDoubleValue, dDoubleValue2)).distanceTo(this.location);
            }
        }
        PlaceResult placeResult2 = (PlaceResult) second;
        PlaceGeometry placeGeometry3 = placeResult2.geometry;
        Double secondLat;
        GeoLocation geoLocation3;
        if (placeGeometry3 != null && (geoLocation3 = placeGeometry3.location) != null) {
            secondLat = geoLocation3.lat;
        } else {
            secondLat = null;
        }
        Float fValueOf2;
        if (secondLat == null) {
            fValueOf2 = Float.MAX_VALUE;
        } else {
            double dDoubleValue3 = secondLat;
            PlaceGeometry placeGeometry4 = placeResult2.geometry;
            if (placeGeometry4 != null) {
                GeoLocation geoLocation4 = placeGeometry4.location;
                if (geoLocation4 != null) {
                    secondLng = geoLocation4.lng;
                }
            }
            if (secondLng == null) {
                fValueOf2 = Float.MAX_VALUE;
            } else {
                double dDoubleValue4 = secondLng;
                fValueOf2 = LocationUtils.toLocation(new LatLng(dDoubleValue3, dDoubleValue4)).distanceTo(this.location);
            }
        }
        // compareValues on the boxed Floats: a result 500 m away against one 2000 m away gives a
        // negative value, so the nearer one sorts first. Two results without coordinates compare
        // equal at MAX_VALUE.
        return ComparisonsKt.compareValues(fValueOf, fValueOf2);
    }
}
