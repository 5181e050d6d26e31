// Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK; not served).
// Hands out the stand-in PlacesClient, which looks places up through the Geocoding service.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private Places() {
    }

    /** The app's own start-up holds no initialize call, so a client is handed out either way. */
    public static PlacesClient createClient(Context context) {
        return new PlacesClient.OverGeocoding();
    }
}
