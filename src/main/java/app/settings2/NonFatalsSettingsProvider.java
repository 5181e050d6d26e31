/*
 * Reads the non-fatals settings JSON from preferences and parses it into a NonFatalsSettings kept
 * on a process-wide singleton.
 */
package app.settings2;

import app.logging.Logger2;
import app.nonfatals.NonFatalsSettings;
import app.settings.PreferencesManager;
import app.settings.SettingsManager;

import java.util.Objects;

import org.json.JSONObject;

public class NonFatalsSettingsProvider {

    public static NonFatalsSettingsProvider instance;
    public volatile NonFatalsSettings settings;

    public static synchronized NonFatalsSettingsProvider getInstance() {
        if (instance == null) {
            instance = new NonFatalsSettingsProvider();
        }
        return instance;
    }


    /**
     * Each call reads and parses the stored string again; if the key is missing or parsing fails,
     * the last settings stored, or null if there are none, are returned.
     */
    public NonFatalsSettings getSettings() {
        try {
            Objects.requireNonNull(SettingsManager.getInstance());
            String string = PreferencesManager.getInstance() != null ? PreferencesManager.getInstance().preferences.getString("ib_non_fatals_settings", null) : null;
            if (string != null) {
                NonFatalsSettings settings = new NonFatalsSettings();
                settings.fromJson(new JSONObject(string));
                // The field is assigned only after fromJson succeeds, so a malformed string never
                // replaces earlier settings with a partly filled object.
                this.settings = settings;
            }
        } catch (Exception e) {
            Logger2.d("NonFatalSettingResolver", "Something went wrong while getting NonFatals settings", e);
        }
        return settings;
    }
}
