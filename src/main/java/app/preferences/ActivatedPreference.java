/*
 * Boolean preference under the activated key; getValue returns false, boxed from the literal,
 * until something is saved.
 */
package app.preferences;

public final class ActivatedPreference extends Preference<Boolean> {

    public static final ActivatedPreference INSTANCE = new ActivatedPreference();

    public ActivatedPreference() {
        super("activated", false);
    }
}
