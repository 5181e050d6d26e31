package app.instabug.tasks;

import java.util.Objects;

import app.settings.PreferencesManager;
import app.settings.SdkSettings;

public final class CoreAccess {

    /**
     * Throws NullPointerException if SdkSettings has no instance; otherwise returns the
     * preferences singleton.
     */
    public static PreferencesManager getCore() {
        Objects.requireNonNull(SdkSettings.getInstance());
        return PreferencesManager.getInstance();
    }
}
