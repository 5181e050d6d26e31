// Stand-in for com.google.firebase.firestore.core.OnlineState (Cloud Firestore; not served): what
// the client knows of its connection to the back end.
package com.google.firebase.firestore.core;

public enum OnlineState {
    UNKNOWN, ONLINE, OFFLINE
}
