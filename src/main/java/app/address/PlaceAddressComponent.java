/*
 * One part of an address; types holds the tags that findComponentOfType matches, such as "route".
 */
package app.address;

import java.util.List;

public class PlaceAddressComponent {
    public String short_name;
    public String long_name;
    public List<String> types;
}
