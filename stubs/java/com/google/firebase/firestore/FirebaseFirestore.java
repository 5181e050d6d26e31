// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore; not served).
// A working in-memory database: documents live in this process only, grouped by collection path,
// and are read back, queried and listened to through the same API shape as the real client.
// Writes complete at once; their tasks are already done when returned.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseFirestore {
    private static final String AUTO_ID_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final FirebaseApp app;
    private final String databaseId;
    /** collection path -> (document id -> document fields), documents ordered by id. */
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Runnable> watchers = new CopyOnWriteArrayList<>();
    private Handler mainHandler;

    FirebaseFirestore(FirebaseApp app, String databaseId) {
        this.app = app;
        this.databaseId = databaseId;
    }

    public static FirebaseFirestore getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        return getInstance(app, FirestoreMultiDbComponent.DEFAULT_DATABASE_ID);
    }

    public static FirebaseFirestore getInstance(FirebaseApp app, String database) {
        FirestoreMultiDbComponent component = app.get(FirestoreMultiDbComponent.class);
        if (component == null) {
            throw new NullPointerException("Firestore component is not present.");
        }
        return component.get(database);
    }

    public FirebaseApp getApp() {
        return app;
    }

    public CollectionReference collection(String collectionPath) {
        String path = Paths.check(collectionPath, "collectionPath");
        if (Paths.segments(path) % 2 == 0) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + path + " has " + Paths.segments(path));
        }
        return new CollectionReference(this, path);
    }

    public DocumentReference document(String documentPath) {
        String path = Paths.check(documentPath, "documentPath");
        if (Paths.segments(path) % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                    + path + " has " + Paths.segments(path));
        }
        int slash = path.lastIndexOf('/');
        return new DocumentReference(this, path.substring(0, slash), path.substring(slash + 1));
    }

    // ---- the store, used by the references and queries of this package ----

    static String autoId() {
        StringBuilder id = new StringBuilder(20);
        for (int i = 0; i < 20; i++) {
            id.append(AUTO_ID_ALPHABET.charAt(RANDOM.nextInt(AUTO_ID_ALPHABET.length())));
        }
        return id.toString();
    }

    void write(String collectionPath, String id, Map<String, Object> fields, boolean merge) {
        synchronized (collections) {
            TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
            if (documents == null) {
                documents = new TreeMap<>();
                collections.put(collectionPath, documents);
            }
            Map<String, Object> old = documents.get(id);
            if (merge && old != null) {
                Map<String, Object> merged = new HashMap<>(old);
                for (Map.Entry<String, Object> e : fields.entrySet()) {
                    Paths.putField(merged, e.getKey(), e.getValue());
                }
                documents.put(id, merged);
            } else {
                documents.put(id, new HashMap<>(fields));
            }
        }
        changed();
    }

    boolean remove(String collectionPath, String id) {
        boolean removed;
        synchronized (collections) {
            TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
            removed = documents != null && documents.remove(id) != null;
        }
        if (removed) {
            changed();
        }
        return removed;
    }

    /** A copy of the document's fields, or null when it does not exist. */
    Map<String, Object> read(String collectionPath, String id) {
        synchronized (collections) {
            TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
            Map<String, Object> fields = documents == null ? null : documents.get(id);
            // The copy is one level deep, so nested maps and lists are the stored objects
            // themselves and changing them through a snapshot changes the store; the real client
            // builds a snapshot's data anew.
            return fields == null ? null : new HashMap<>(fields);
        }
    }

    /** Copies of every document of the collection, in document id order. */
    List<Map.Entry<String, Map<String, Object>>> readAll(String collectionPath) {
        List<Map.Entry<String, Map<String, Object>>> out = new ArrayList<>();
        synchronized (collections) {
            TreeMap<String, Map<String, Object>> documents = collections.get(collectionPath);
            if (documents != null) {
                for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
                    out.add(new java.util.AbstractMap.SimpleImmutableEntry<String, Map<String, Object>>(e.getKey(), new HashMap<>(e.getValue())));
                }
            }
        }
        return out;
    }

    void addWatcher(Runnable watcher) {
        watchers.add(watcher);
    }

    void removeWatcher(Runnable watcher) {
        watchers.remove(watcher);
    }

    /** Snapshot listeners hear of every change on the main thread, as with the real client. */
    void runOnMain(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        // On the main thread the runnable runs at once, so a listener can fire inside
        // addSnapshotListener or inside the write that changed the data; the real client delivers
        // events later.
        if (main == null || Looper.myLooper() == main) {
            runnable.run();
            return;
        }
        synchronized (this) {
            if (mainHandler == null) {
                mainHandler = new Handler(main);
            }
        }
        mainHandler.post(runnable);
    }

    private void changed() {
        for (Runnable watcher : watchers) {
            runOnMain(watcher);
        }
    }

    @Override
    public String toString() {
        return "FirebaseFirestore{database=" + databaseId + "}";
    }
}
