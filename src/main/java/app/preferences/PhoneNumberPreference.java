/*
 * String preference under phone_number; its getValue result is null until a value is saved.
 */
package app.preferences;

public final class PhoneNumberPreference extends Preference<String> {

    public static final PhoneNumberPreference INSTANCE = new PhoneNumberPreference();

    public PhoneNumberPreference() {
        super("phone_number", null);
    }
}
