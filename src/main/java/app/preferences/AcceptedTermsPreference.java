/*
 * Boolean preference stored under accepted_terms_and_conditions; getValue returns false until a
 * value is saved.
 */
package app.preferences;

public final class AcceptedTermsPreference extends Preference<Boolean> {

    public static final AcceptedTermsPreference INSTANCE = new AcceptedTermsPreference();

    public AcceptedTermsPreference() {
        super("accepted_terms_and_conditions", false);
    }
}
