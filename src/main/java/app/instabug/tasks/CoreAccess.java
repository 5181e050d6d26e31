package app.instabug.tasks;

import java.util.Objects;

import app.settings.PreferencesManager;
import app.settings.SettingsAccessor;

public final class CoreAccess {

    /**
     * Throws NullPointerException if SettingsAccessor has no instance; otherwise returns the
     * preferences singleton.
     */
    public static PreferencesManager getCore() {
        Objects.requireNonNull(SettingsAccessor.getInstance());
        return PreferencesManager.getInstance();
    }
}
