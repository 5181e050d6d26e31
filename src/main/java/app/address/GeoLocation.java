/*
 * Latitude and longitude of one geocoding result, held as plain primitive doubles.
 */
package app.address;

public class GeoLocation {
    public double lat;
    public double lng;
}
