/*
 * Three public boolean truck alert switches, each false until set.
 */
package app.api.models;

public class TruckAlertPreferences {
    public boolean show_notifications;
    public boolean first_truck;
    public boolean every_truck;
}
