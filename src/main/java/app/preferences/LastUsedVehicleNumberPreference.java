/*
 * String preference under last_used_vehicle_number; PreferencesStore returns null for it until
 * something is saved.
 */
package app.preferences;

public final class LastUsedVehicleNumberPreference extends Preference<String> {

    public static final LastUsedVehicleNumberPreference INSTANCE = new LastUsedVehicleNumberPreference();

    public LastUsedVehicleNumberPreference() {
        super("last_used_vehicle_number", null);
    }
}
