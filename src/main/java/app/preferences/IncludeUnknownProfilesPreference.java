/*
 * Boolean preference under include_unknown_profiles; it reads as false until a value is saved
 * through PreferencesStore.
 */
package app.preferences;

public final class IncludeUnknownProfilesPreference extends Preference<Boolean> {

    public static final IncludeUnknownProfilesPreference INSTANCE = new IncludeUnknownProfilesPreference();

    public IncludeUnknownProfilesPreference() {
        super("include_unknown_profiles", Boolean.FALSE);
    }
}
