/*
 * Integer preference under last_migrated_version_code whose unsaved value is 0, the boxed int
 * passed to the base constructor.
 */
package app.preferences;

public final class LastMigratedVersionCodePreference extends Preference<Integer> {

    public static final LastMigratedVersionCodePreference INSTANCE = new LastMigratedVersionCodePreference();

    public LastMigratedVersionCodePreference() {
        super("last_migrated_version_code", 0);
    }
}
