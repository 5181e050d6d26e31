package app.utils;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

/**
 * Map coordinates as an android Location, for distance checks (moved here from AppUtils).
 */
public final class LocationUtils
{
    public static final Location toLocation( LatLng latLng )
    {
        Location location = new Location( "" );
        // Only latitude and longitude are set, which is all distanceTo needs.
        location.setLatitude( latLng.latitude );
        location.setLongitude( latLng.longitude );
        return location;
    }

    public static final float distanceTo( LatLng latLng, LatLng other )
    {
        // The result is the distance in meters from Location.distanceTo. Both points go through
        // toLocation first, and neither argument may be null.
        return toLocation( latLng ).distanceTo( toLocation( other ) );
    }
}
