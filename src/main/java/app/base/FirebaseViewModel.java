package app.base;

import androidx.lifecycle.ViewModel;

import app.preferences.PreferencesStore;
import app.util2.AppLogger;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the view models that talk to Firestore. Firestore only accepts signed-in clients, so
 * execute runs its action at once when a Firebase user is signed in, and otherwise signs in
 * anonymously first and runs the action on the main thread once that succeeds.
 */
public abstract class FirebaseViewModel extends ViewModel {

    public final FirebaseAuth firebaseAuth;
    public final FirebaseFirestore firestore;
    public final PreferencesStore preferences;

    public FirebaseViewModel(FirebaseAuth firebaseAuth, FirebaseFirestore firestore, PreferencesStore preferences) {
        Intrinsics.checkNotNullParameter(firebaseAuth, "firebaseAuth");
        Intrinsics.checkNotNullParameter(firestore, "firestore");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.firebaseAuth = firebaseAuth;
        this.firestore = firestore;
        this.preferences = preferences;
    }

    /**
     * Runs action once a Firebase user is signed in; onFailure (may be null) runs instead when the
     * sign-in fails.
     */
    public final void execute(final Function0<?> action, final Function0<?> onFailure) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (firebaseAuth.getCurrentUser() != null) {
            action.invoke();
            return;
        }
        firebaseAuth.signInAnonymously()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<AuthResult>() {
                    @Override
                    public void onSuccess(AuthResult result) {
                        AppLogger.info("BUSINESS", "Firebase login successful");
                        action.invoke();
                    }
                })
                .addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        AppLogger.warnWithThrowable("BUSINESS", exception, "Firebase login failed");
                        if (onFailure != null) {
                            onFailure.invoke();
                        }
                    }
                });
    }
}
