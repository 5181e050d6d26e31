// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (Remote Config; not served).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    long asLong();

    double asDouble();

    String asString();

    byte[] asByteArray();

    boolean asBoolean();

    int getSource();
}
