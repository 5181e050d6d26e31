// Stand-in for com.google.firebase.firestore.Query (Cloud Firestore; not served): equality
// filters and a limit over the documents of one collection of the in-memory FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Object[]> equalities;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, Collections.<Object[]>emptyList(), -1L);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> equalities, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.equalities = equalities;
        this.limit = limit;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public Query whereEqualTo(String field, Object value) {
        if (field == null || field.isEmpty()) {
            throw new IllegalArgumentException("Invalid field path. Provided path must not be empty.");
        }
        List<Object[]> more = new ArrayList<>(equalities);
        more.add(new Object[]{field, DataMapper.toValue(value)});
        return new Query(firestore, collectionPath, more, limit);
    }

    public Query limit(long limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Invalid Query. Query limit (" + limit + ") is invalid. Limit must be positive.");
        }
        return new Query(firestore, collectionPath, equalities, limit);
    }

    /**
     * Gives an already completed task built from the in-memory documents, where the SDK reads from
     * the server or its local cache.
     */
    public Task<QuerySnapshot> get() {
        return Tasks.forResult(run());
    }

    public ListenerRegistration addSnapshotListener(final EventListener<QuerySnapshot> listener) {
        final boolean[] removed = {false};
        final Runnable watcher = new Runnable() {
            @Override
            public void run() {
                if (!removed[0]) {
                    // The error argument is always null in this stub, while the SDK can pass a
                    // FirebaseFirestoreException.
                    listener.onEvent(Query.this.run(), null);
                }
            }
        };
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

    QuerySnapshot run() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : firestore.readAll(collectionPath)) {
            if (limit >= 0 && documents.size() >= limit) {
                break;
            }
            if (matches(e.getValue())) {
                documents.add(new QueryDocumentSnapshot(new DocumentReference(firestore, collectionPath, e.getKey()), e.getValue()));
            }
        }
        return new QuerySnapshot(this, documents);
    }

    private boolean matches(Map<String, Object> fields) {
        for (Object[] equality : equalities) {
            String path = (String) equality[0];
            if (!Paths.hasField(fields, path) || !DataMapper.sameValue(Paths.getField(fields, path), equality[1])) {
                return false;
            }
        }
        return true;
    }
}
