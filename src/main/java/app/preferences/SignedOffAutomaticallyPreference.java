/*
 * Preference under signed_off_automatically typed as Object, so getType gives Gson no concrete
 * class to read into; null until saved.
 */
package app.preferences;

public final class SignedOffAutomaticallyPreference extends Preference<Object> {

    public static final SignedOffAutomaticallyPreference INSTANCE = new SignedOffAutomaticallyPreference();

    public SignedOffAutomaticallyPreference() {
        super("signed_off_automatically", null);
    }
}
