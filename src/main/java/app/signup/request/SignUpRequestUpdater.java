/*
 * Defers a write until invoke is called, then overwrites the CustomerSignUpRequest document whose
 * id is the form's id with the form converted to its API object. SignUpRequestUpdateCallback logs
 * the result on the main thread.
 */
package app.signup.request;

import form.SignUpForm;
import app.ssd.CollectionUtilsKt;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignUpRequestUpdater extends Lambda implements Function0 {

    public final SignUpViewModel viewModel;
    public final SignUpForm signUpRequest;


    public SignUpRequestUpdater(SignUpViewModel viewModel, SignUpForm signUpRequest) {
        super(0);
        this.viewModel = viewModel;
        this.signUpRequest = signUpRequest;
    }

    @Override
    public Object invoke() {
        // Calling set without merge options replaces the whole document, or creates it if no
        // document has that id; fields missing from the converted object are dropped.
        Task<Void> updateFuture = ((FirebaseFirestore) viewModel.firestore).collection("CustomerSignUpRequest")
                .document(signUpRequest.id)
                .set(CollectionUtilsKt.toSignUpRequest(signUpRequest));
        // Separate instances are registered for success and for failure, and each one only
        // receives its own event.
        updateFuture.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SignUpRequestUpdateCallback(signUpRequest, 0));
        updateFuture.addOnFailureListener(TaskExecutors.MAIN_THREAD, new SignUpRequestUpdateCallback(signUpRequest, 1));

        return Unit.INSTANCE;
    }

}
