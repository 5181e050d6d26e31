/*
 * One geocoding result; its components, geometry and place_id feed mapToPlace.
 */
package app.address;

import java.util.List;

public class PlaceResult {
    public List<PlaceAddressComponent> address_components;
    public PlaceGeometry geometry;
    public String formatted_address;
    public String place_id;
}
