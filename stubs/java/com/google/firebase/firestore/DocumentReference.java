// Stand-in for com.google.firebase.firestore.DocumentReference (Cloud Firestore; not served).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collectionPath;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return collectionPath + "/" + id;
    }

    public CollectionReference getParent() {
        return new CollectionReference(firestore, collectionPath);
    }

    public CollectionReference collection(String collectionPath) {
        return firestore.collection(getPath() + "/" + Paths.check(collectionPath, "collectionPath"));
    }

    /** Replaces the whole document (creating it if absent) with the given data. */
    public Task<Void> set(Object data) {
        return set(data, null);
    }

    public Task<Void> set(Object data, SetOptions options) {
        if (data == null) {
            throw new NullPointerException("Provided data must not be null.");
        }
        Map<String, Object> fields = DataMapper.toFields(data);
        firestore.write(collectionPath, id, fields, options != null && options.merge);
        return Tasks.forResult(null);
    }

    /** Changes the given fields (dotted paths reach into maps) of an existing document. */
    public Task<Void> update(Map<String, Object> data) {
        if (firestore.read(collectionPath, id) == null) {
            return Tasks.forException(new FirebaseFirestoreException("No document to update: " + getPath(),
                    FirebaseFirestoreException.Code.NOT_FOUND));
        }
        java.util.HashMap<String, Object> fields = new java.util.HashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            fields.put(e.getKey(), DataMapper.toValue(e.getValue()));
        }
        firestore.write(collectionPath, id, fields, true);
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        java.util.HashMap<String, Object> data = new java.util.HashMap<>();
        data.put(field, value);
        // The real client throws when the arguments after the first pair do not come in pairs, but
        // here a trailing name with no value is dropped silently.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    public Task<Void> delete() {
        firestore.remove(collectionPath, id);
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, firestore.read(collectionPath, id)));
    }

    public ListenerRegistration addSnapshotListener(final EventListener<DocumentSnapshot> listener) {
        final boolean[] removed = {false};
        final Runnable watcher = new Runnable() {
            @Override
            public void run() {
                if (!removed[0]) {
                    listener.onEvent(new DocumentSnapshot(DocumentReference.this, firestore.read(collectionPath, id)), null);
                }
            }
        };
        // The watcher reruns after every write or removal anywhere in this store, so the listener
        // also hears of changes to other documents, which the real client does not report.
        firestore.addWatcher(watcher);
        firestore.runOnMain(watcher);
        return new ListenerRegistration() {
            @Override
            public void remove() {
                removed[0] = true;
                firestore.removeWatcher(watcher);
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).firestore == firestore
                && ((DocumentReference) o).getPath().equals(getPath());
    }

    @Override
    public int hashCode() {
        return getPath().hashCode();
    }
}
