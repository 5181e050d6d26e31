package settings;

import android.content.Context;

import app.prefs.SharedPrefsKt;

/**
 * The bug-reporting SDK's own settings, kept in its "instabug" preferences: for example the last
 * sync time and time to live of the user attributes. A value never stored reads as 0.
 */
public class SettingsStore {
    public final Context context;

    public SettingsStore(Context context) {
        this.context = context;
    }

    public void putLong(String key, long value) {
        SharedPrefsKt.openSharedPrefs(context, "instabug").edit().putLong(key, value).apply();
    }

    public long getLong(String key) {
        return SharedPrefsKt.openSharedPrefs(context, "instabug").getLong(key, 0L);
    }
}
