/*
 * Mutable holder for a latitude and longitude, both kept as strings.
 */
package app.site;

public class LocationApiObject {
  public String lat;
  public String lon;
}
