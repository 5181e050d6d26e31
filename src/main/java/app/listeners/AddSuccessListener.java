/*
 * Logs the id of a newly added Firestore document through AppLogger under the BUSINESS tag.
 */
package app.listeners;

import app.util2.AppLogger;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

/**
 * Success listener of a new CustomerSignUpRequest document: logs the generated id.
 */
public final class AddSuccessListener implements OnSuccessListener<DocumentReference> {

    public static final AddSuccessListener INSTANCE = new AddSuccessListener();

    @Override
    public void onSuccess(DocumentReference documentReference) {
        // A null reference is logged as the text "null" instead of throwing.
        AppLogger.info("BUSINESS", "Sign up request added with id: " + (documentReference == null ? null : documentReference.getId()));
    }
}
