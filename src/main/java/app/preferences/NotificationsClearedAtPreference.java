/*
 * LocalDate preference under notifications_cleared_at, serialized with Gson; it returns null until
 * a date is saved.
 */
package app.preferences;

public final class NotificationsClearedAtPreference extends Preference<org.threeten.bp.LocalDate> {

    public static final NotificationsClearedAtPreference INSTANCE = new NotificationsClearedAtPreference();

    public NotificationsClearedAtPreference() {
        super("notifications_cleared_at", null);
    }
}
