/*
 * Supplies the base path that PreferencesStore puts before its SharedPreferences file name.
 */
package app.preferences;

public interface PreferencesPathProvider {

    String getBasePath();
}
