// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo (Remote Config; not served).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    long getFetchTimeMillis();

    int getLastFetchStatus();

    FirebaseRemoteConfigSettings getConfigSettings();
}
