/*
 * Wraps a result's location; readers here null-check both this object and its location.
 */
package app.address;

public class PlaceGeometry {
    public GeoLocation location;
}
