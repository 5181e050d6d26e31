package app.common;

import android.app.Service;
import android.os.Bundle;

import java.util.Map;

import dagger.android.AndroidInjection;

/**
 * Helpers the push service uses: message data as intent extras, and the injection of a service's
 * fields before it starts.
 */
public final class AppExtensions {

    private AppExtensions() {
    }

    /**
     * Copies every entry of the map into a new bundle as a string extra under the same key.
     */
    public static Bundle toBundle(Map<String, String> data) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

    /**
     * Injects the service's fields from the application's injector.
     */
    public static void initialize(Service service) {
        AndroidInjection.inject(service);
    }
}
