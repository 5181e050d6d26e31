package com.eltara.k.customer;

import android.provider.Settings;
import org.robolectric.RuntimeEnvironment;
import stubs.backend.BackendServer;

/**
 * Starts the app as the launcher does, for tests marked {@code @LazyApplication(ON)}: the back-end
 * replacement on this machine, the app's base-URL settings pointed at it, and the device's
 * ANDROID_ID (Robolectric's settings start empty), then the manifest's Application.
 */
final class AppStart {
    private AppStart() {
    }

    static CustomerApplication start(BackendServer backend) {
        System.setProperty("eltara.api.url", backend.restBaseUrl());
        System.setProperty("eltara.maps.url", backend.restBaseUrl());
        System.setProperty("eltara.socket.url", backend.socketUrl());
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "7f3a9c2e41d05b86");
        return (CustomerApplication) RuntimeEnvironment.getApplication();
    }
}
