/*
 * String preference under vehicle_number, separate from last_used_vehicle_number; null until
 * saved.
 */
package app.preferences;

public final class VehicleNumberPreference extends Preference<String> {

    public static final VehicleNumberPreference INSTANCE = new VehicleNumberPreference();

    public VehicleNumberPreference() {
        super("vehicle_number", null);
    }
}
