package app.preferences;

/**
 * Shared preference definitions read by the brightness screen.
 */
public final class AppPreferences {

    public static final Preference<Integer> BRIGHTNESS = BrightnessPreference.INSTANCE;

    private AppPreferences() {
    }
}
