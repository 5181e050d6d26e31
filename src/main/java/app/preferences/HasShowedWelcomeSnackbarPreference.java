/*
 * Boolean preference under has_showed_welcome_snackbar; getValue returns false until another value
 * is saved.
 */
package app.preferences;

public final class HasShowedWelcomeSnackbarPreference extends Preference<Boolean> {

    public static final HasShowedWelcomeSnackbarPreference INSTANCE = new HasShowedWelcomeSnackbarPreference();

    public HasShowedWelcomeSnackbarPreference() {
        super("has_showed_welcome_snackbar", Boolean.FALSE);
    }
}
