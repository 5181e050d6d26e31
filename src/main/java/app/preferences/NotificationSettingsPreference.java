/*
 * OrderNotificationSettings preference under notification_settings, stored as Gson JSON and read
 * back as that class; null until saved.
 */
package app.preferences;

import app.api.models.OrderNotificationSettings;

public final class NotificationSettingsPreference extends Preference<OrderNotificationSettings> {

    public static final NotificationSettingsPreference INSTANCE = new NotificationSettingsPreference();

    public NotificationSettingsPreference() {
        super("notification_settings", null);
    }
}
