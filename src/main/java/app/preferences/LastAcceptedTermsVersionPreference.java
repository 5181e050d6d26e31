/*
 * String preference under last_accepted_terms_and_conditions_version; getValue returns null until
 * a string has been saved.
 */
package app.preferences;

public final class LastAcceptedTermsVersionPreference extends Preference<String> {

    public static final LastAcceptedTermsVersionPreference INSTANCE = new LastAcceptedTermsVersionPreference();

    public LastAcceptedTermsVersionPreference() {
        super("last_accepted_terms_and_conditions_version", null);
    }
}
