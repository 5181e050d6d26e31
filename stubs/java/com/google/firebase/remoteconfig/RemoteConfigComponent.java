// Stand-in for com.google.firebase.remoteconfig.RemoteConfigComponent (Remote Config; not
// served): one FirebaseRemoteConfig per namespace of a FirebaseApp.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigComponent {
    public static final String DEFAULT_NAMESPACE = "firebase";

    private final FirebaseApp app;
    private final Map<String, FirebaseRemoteConfig> instances = new HashMap<>();

    public RemoteConfigComponent(FirebaseApp app) {
        this.app = app;
    }

    public synchronized FirebaseRemoteConfig get(String namespace) {
        FirebaseRemoteConfig config = instances.get(namespace);
        if (config == null) {
            // Firebase builds each namespace's instance from the app's fetch and cache clients;
            // this stub ignores app.
            config = new FirebaseRemoteConfig();
            instances.put(namespace, config);
        }
        return config;
    }

    FirebaseApp getApp() {
        return app;
    }
}
