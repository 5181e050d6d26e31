/*
 * Public-field holder for a vehicle's API data. The field names are snake_case and carry no
 * serialization annotations, unlike VehicleLocationUpdateApiObject.
 */
package app.vehicle.api;

import app.site.LocationApiObject;

import org.threeten.bp.ZonedDateTime;

public class VehicleApiObject {

  public String id;
  public String external_id;
  public String description;
  public String home_plant_site_id;
  public String mounted_device_id;
  public String device_id;

  public LocationApiObject location;
  public ZonedDateTime location_updated_at;
  public String status;
  public boolean is_tracking;
  public String max_load_size_cubic_meters;
}
