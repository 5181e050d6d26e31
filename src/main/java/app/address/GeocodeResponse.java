/*
 * Body of a geocode/json reply: its candidate results, in the order received.
 */
package app.address;

import java.util.List;

public class GeocodeResponse {
    public List<PlaceResult> results;
}
