/*
 * Lazily reads the logging settings string stored under a preferences key, parses it into an e_2
 * and caches the result on a process-wide singleton.
 */
package app.settings2;

import androidx.lifecycle.Observer;

import app.logging.Logger2;
import app.settings.PreferencesManager;
import app.settings.SettingsManager;

import com.instabug.library.model.e_2;

import java.util.Objects;

public class LoggingSettingsProvider {

    public static LoggingSettingsProvider instance;
    public volatile e_2 cachedSettings;
    public Observer<Integer> levelObserver = new LogLevelObserver();


    public static synchronized LoggingSettingsProvider getInstance() {
        if (instance == null) {
            instance = new LoggingSettingsProvider();
        }
        return instance;
    }

    public e_2 getSettings() {
        try {
            // Parsing happens only while nothing is cached, so later preference changes are not
            // seen once a value loads; if the key is missing, null is returned and the next call
            // tries again.
            if (cachedSettings == null) {
                Objects.requireNonNull(SettingsManager.getInstance());
                String string = PreferencesManager.getInstance() != null ? PreferencesManager.getInstance().preferences.getString("ib_logging_settings", null) : null;
                if (string != null) {
                    e_2 settings = new e_2();
                    settings.b(string);
                    cachedSettings = settings;
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing SettingsManager or a parse error, is logged; the
            // cache stays unset because it is assigned only after b returns.
            Logger2.d(this, e.toString(), e);
        }
        return cachedSettings;
    }
}
