// Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK; not served).
// Keeps the initialized state and hands out a PlacesClient that has no place service behind it.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.Locale;

public final class Places {
    private static volatile boolean initialized;
    private static volatile Locale locale;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        initialize(context, apiKey, null);
    }

    public static void initialize(Context context, String apiKey, Locale locale) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        Places.locale = locale;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void deinitialize() {
        initialized = false;
    }

    /** The app's own start-up holds no initialize call, so a client is handed out either way. */
    public static PlacesClient createClient(Context context) {
        return new PlacesClient.Unconnected();
    }
}
