package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesStore {

    public final com.google.gson.Gson gson;
    public final SharedPreferences preferences;

    public PreferencesStore(Context context, PreferencesPathProvider preferencesBasePathProvider, com.google.gson.Gson gson) {
        this.gson = gson;
        // Changing the base path or the suffix opens a different file, which hides stored values.
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(preferencesBasePathProvider.getBasePath() + ".preferences_prod-appstore",
                        Context.MODE_PRIVATE);
        this.preferences = sharedPreferences;
    }

    /**
     * The stored user language as language and country; the country falls back to the language.
     * Null when no language is stored.
     */
    public final kotlin.Pair<String, String> getUserLanguage() {
        String userLanguage = gson.fromJson(preferences.getString("user_language", null), String.class);
        if (userLanguage == null) {
            return null;
        }
        java.util.List<String> parts = kotlin.text.StringsKt.split(userLanguage, new char[]{'-', '_'}, false, 0);
        String country = parts.size() > 1 ? parts.get(1) : parts.get(0);
        return new kotlin.Pair<>(parts.get(0), country);
    }

    // Stores the value serialized to JSON under the preference's key.
    public final <T> void save(Preference<T> preference, T t) {
        SharedPreferences.Editor editor = preferences.edit();
        // Every value, booleans included, goes in as a String, so reads must parse text.
        editor.putString(preference.key, gson.toJson(t));
        editor.apply();
    }

    public final <T> void put(Preference<T> preference, T t) {
        save(preference, t);
    }

    /**
     * The stored value read back from JSON, or the preference's default when nothing is stored.
     */
    public final <T> T getValue(Preference<T> preference) {
        T value = getPreferenceValue(preference.key, preference.getType());
        return value == null ? preference.defaultValue : value;
    }

    public final <T> T load(Preference<T> preference) {
        return getValue(preference);
    }

    /**
     * The value stored under key read as the given type, or null when nothing is stored.
     */
    public final <T> T getPreferenceValue(String key, com.google.gson.reflect.TypeToken<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : gson.fromJson(json, type.getType());
    }
}
