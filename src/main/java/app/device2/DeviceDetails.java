/*
 * Mutable record of one device: its identity, token, type, locale and timezone, its coordinates
 * kept as strings, and a mounted flag.
 */
package app.device2;

public class DeviceDetails {

  public String country_code;
  public String description;
  public String id;
  public String last_authorized_at;
  public String latitude;
  public String locale;
  public String location_updated_at;
  public String longitude;
  public boolean mounted;
  public String number;
  public String timezone;
  public String token;
  public String type;

}
