/*
 * Mutable holder of an include flag, notification settings and two id-string lists; compared by
 * identity.
 */
package api.dto;

import java.util.List;

import app.api.models.OrderNotificationSettings;

public class UserPreferences {
    public boolean include_unknown_profiles;
    public OrderNotificationSettings notification_settings;
    public List<String> sites_selected;
    public List<String> users_selected;
}
