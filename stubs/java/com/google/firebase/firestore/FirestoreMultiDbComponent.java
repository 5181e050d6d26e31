// Stand-in for com.google.firebase.firestore.FirestoreMultiDbComponent (Cloud Firestore; not
// served): keeps one FirebaseFirestore per database id of a FirebaseApp.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirestoreMultiDbComponent {
    public static final String DEFAULT_DATABASE_ID = "(default)";

    private final FirebaseApp app;
    private final Map<String, FirebaseFirestore> instances = new HashMap<>();

    public FirestoreMultiDbComponent(FirebaseApp app) {
        this.app = app;
    }

    public synchronized FirebaseFirestore get(String databaseId) {
        FirebaseFirestore firestore = instances.get(databaseId);
        if (firestore == null) {
            firestore = new FirebaseFirestore(app, databaseId);
            instances.put(databaseId, firestore);
        }
        return firestore;
    }
}
