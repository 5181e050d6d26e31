/*
 * Boolean preference under should_synchronize_notification_settings; getValue gives false until a
 * value is saved through PreferencesStore's save or put.
 */
package app.preferences;

public final class ShouldSynchronizeNotificationSettingsPreference extends Preference<Boolean> {

    public static final ShouldSynchronizeNotificationSettingsPreference INSTANCE = new ShouldSynchronizeNotificationSettingsPreference();

    public ShouldSynchronizeNotificationSettingsPreference() {
        super("should_synchronize_notification_settings", Boolean.FALSE);
    }
}
