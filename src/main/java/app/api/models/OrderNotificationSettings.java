/*
 * Holds separate alert preferences for listed and unlisted orders, plus a dispatch-message sound
 * flag.
 */
package app.api.models;

public class OrderNotificationSettings {
    public OrderAlertPreferences listed_orders;
    public OrderAlertPreferences unlisted_orders;
    public boolean distinctive_sound_dispatch_messages;
}
