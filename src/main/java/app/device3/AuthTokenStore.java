/*
 * Caches two auth strings in memory on top of a PreferencesStore. Each getter reads its key once,
 * decodes the stored JSON string with the store's Gson and keeps the result. setAuthV1 writes
 * through to both the preference and the cache.
 */
package app.device3;

import app.preferences.AuthV1Preference;
import app.preferences.PreferencesStore;

import kotlin.jvm.internal.Intrinsics;

public final class AuthTokenStore {
    public final PreferencesStore preferencesManager;

    public String authV1;

    public String authKey;

    public AuthTokenStore(PreferencesStore preferencesManager) {
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        this.preferencesManager = preferencesManager;
    }

    /**
     * A null result is not remembered, so while the key is absent every call reads preferences
     * again. Gson returns null when the stored string is null.
     */
    public final String getAuthV1() {
        if (authV1 == null) {
            String string = preferencesManager.preferences.getString("auth_v1", null);
            Object o = preferencesManager.gson.fromJson(string, String.class);
            authV1 = (String) o;
        }
        return authV1;
    }

    public final void setAuthV1(String value) {
        preferencesManager.save(AuthV1Preference.INSTANCE, value);
        authV1 = value;
    }

    public final String getAuthKey() {
        if (authKey == null) {
            String string = preferencesManager.preferences.getString("auth_key", null);
            Object o = preferencesManager.gson.fromJson(string, String.class);
            authKey = (String) o;
        }
        return authKey;
    }
}
