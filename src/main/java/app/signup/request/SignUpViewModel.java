/*
 * Sign-up view model that only passes its Firestore, auth and preferences dependencies to
 * FirebaseViewModel; the sign-up request callbacks read its firestore field for their queries and
 * writes.
 */
package app.signup.request;

import app.base.FirebaseViewModel;
import app.preferences.PreferencesStore;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpViewModel extends FirebaseViewModel {


    public SignUpViewModel(FirebaseFirestore firestore, FirebaseAuth firebaseAuth, PreferencesStore preferencesManager) {
        super(firebaseAuth, firestore, preferencesManager);
        // These checks run after the super call, so the base constructor has already received the
        // arguments by the time a null is reported.
        Intrinsics.checkNotNullParameter(firestore, "firestore");
        Intrinsics.checkNotNullParameter(firebaseAuth, "firebaseAuth");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
    }
}
