/*
 * String preference under device_id; getValue returns null until a value is saved.
 */
package app.preferences;

public final class DeviceIdPreference extends Preference<String> {

    public static final DeviceIdPreference INSTANCE = new DeviceIdPreference();

    public DeviceIdPreference() {
        super("device_id", null);
    }
}
