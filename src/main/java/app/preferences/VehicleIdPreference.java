/*
 * String preference under vehicle_id; getValue gives null until a value is saved.
 */
package app.preferences;

public final class VehicleIdPreference extends Preference<String> {

    public static final VehicleIdPreference INSTANCE = new VehicleIdPreference();

    public VehicleIdPreference() {
        super("vehicle_id", null);
    }
}
