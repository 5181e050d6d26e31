/*
 * String preference under phone_country_code, kept apart from phone_number; it reads null until
 * saved.
 */
package app.preferences;

public final class PhoneCountryCodePreference extends Preference<String> {

    public static final PhoneCountryCodePreference INSTANCE = new PhoneCountryCodePreference();

    public PhoneCountryCodePreference() {
        super("phone_country_code", null);
    }
}
