package app.site;

/**
 * lat and lon are kept as strings. Like Address, this uses identity equality only.
 */
public class Location2 {
  public String lat;
  public String lon;
}
