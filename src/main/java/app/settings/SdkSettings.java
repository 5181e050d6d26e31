package app.settings;

import java.util.Locale;

/**
 * Settings of the bug-reporting SDK that the public API calls change: debug logging, the primary
 * colour, the identified user's e-mail, the device id, the locale and whether a session sync runs.
 */
public final class SdkSettings {

    private static SdkSettings instance;

    public boolean debugEnabled;
    private int primaryColor;
    private String identifiedEmail = "";
    private String deviceId = "";
    private Locale locale;
    private boolean sessionSyncing;

    public static synchronized SdkSettings getInstance() {
        if (instance == null) {
            instance = new SdkSettings();
        }
        return instance;
    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    /**
     * Empty while no user is identified.
     */
    public String getIdentifiedEmail() {
        return identifiedEmail;
    }

    public void setIdentifiedEmail(String identifiedEmail) {
        this.identifiedEmail = identifiedEmail == null ? "" : identifiedEmail;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * The locale set through the API, else the given fallback.
     */
    public Locale getLocale(Locale fallback) {
        return locale != null ? locale : fallback;
    }

    public void setSessionSyncing(boolean sessionSyncing) {
        this.sessionSyncing = sessionSyncing;
    }
}
