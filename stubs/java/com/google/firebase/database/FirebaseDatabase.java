// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database; not
// served). The app only asks for the instance (its DI provides it); no data is read or written.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    private final FirebaseApp app;

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseDatabase getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseDatabase getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseDatabase database = INSTANCES.get(app.getName());
            if (database == null) {
                database = new FirebaseDatabase(app);
                INSTANCES.put(app.getName(), database);
            }
            return database;
        }
    }

    public FirebaseApp getApp() {
        return app;
    }
}
