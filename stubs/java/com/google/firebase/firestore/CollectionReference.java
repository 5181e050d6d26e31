// Stand-in for com.google.firebase.firestore.CollectionReference (Cloud Firestore; not served).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public String getId() {
        int slash = collectionPath.lastIndexOf('/');
        return slash < 0 ? collectionPath : collectionPath.substring(slash + 1);
    }

    public String getPath() {
        return collectionPath;
    }

    public DocumentReference document() {
        return new DocumentReference(firestore, collectionPath, FirebaseFirestore.autoId());
    }

    public DocumentReference document(String documentPath) {
        String path = Paths.check(documentPath, "documentPath");
        return firestore.document(collectionPath + "/" + path);
    }

    /** Stores the data as a new document under a generated id. */
    public Task<DocumentReference> add(Object data) {
        if (data == null) {
            throw new NullPointerException("Provided data must not be null.");
        }
        final DocumentReference reference = document();
        // Invalid data gives a failed task here, but the real client throws the
        // IllegalArgumentException from add itself, because its set parses the data before
        // returning.
        try {
            reference.set(data);
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(reference);
    }
}
