/*
 * Mutable order alert switches plus nested truck alert settings; booleans start false,
 * truck_en_route null.
 */
package app.api.models;

public class OrderAlertPreferences {
    public boolean show_notifications;
    public boolean new_order;
    public boolean order_update;
    public TruckAlertPreferences truck_en_route;
}
