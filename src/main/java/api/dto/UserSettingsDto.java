/*
 * Transfer shape of user settings; UserSettings treats either null field as absent.
 */
package api.dto;

public class UserSettingsDto {
  public DriverSettingsApiObject driver_settings;
  public CustomerSettingsData customer_settings;

}
