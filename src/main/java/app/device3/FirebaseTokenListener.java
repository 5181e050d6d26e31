/*
 * Completion callback for the Firebase token request started by the updater. When it gets a token,
 * it saves the token in the updater's preferences and then passes it to the updater's
 * updateFirebaseToken. Otherwise it logs the failure under the BUSINESS tag.
 */
package app.device3;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.preferences.FirebaseTokenPreference;
import app.util2.AppLogger;

/**
 * Receives the Firebase messaging token FirebaseTokenUpdater asked for, stores it and sends it to
 * the back end.
 */
public final class FirebaseTokenListener implements OnCompleteListener<String> {
    public final FirebaseTokenUpdater target;

    public FirebaseTokenListener(FirebaseTokenUpdater updater) {
        target = updater;
    }

    @Override
    public void onComplete(Task<String> task) {
        FirebaseTokenUpdater updater = (FirebaseTokenUpdater) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updater, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        // A successful task with a null result also takes the error branch, so neither the
        // preference nor the update call ever gets a missing token.
        if (task.isSuccessful() && task.getResult() != null) {
            updater.preferencesManager.save(FirebaseTokenPreference.INSTANCE, task.getResult());
            updater.updateFirebaseToken(task.getResult());
        } else {
            AppLogger.error("BUSINESS", task.getException(), "Trying to update device firebase token but fetching instance id failed");
        }
    }
}
