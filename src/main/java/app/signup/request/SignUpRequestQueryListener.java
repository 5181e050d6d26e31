/*
 * Defers a Firestore lookup until invoke is called, then finds documents in CustomerSignUpRequest
 * whose phone_number equals the form's phone number. Matching results go to
 * SignUpRequestQueryResultListener together with the form and the view model, and a failure goes
 * to the shared QueryFailureListener.
 */
package app.signup.request;

import app.dispatch.QueryFailureListener;
import app.handlers.SignUpRequestQueryResultListener;
import form.SignUpForm;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignUpRequestQueryListener extends Lambda implements Function0 {

    public final SignUpViewModel viewModel;
    public final SignUpForm signUpRequest;


    public SignUpRequestQueryListener(SignUpViewModel viewModel, SignUpForm signUpForm) {
        super(0);
        this.viewModel = viewModel;
        this.signUpRequest = signUpForm;
    }

    @Override
    public Object invoke() {
        Query signUpRequests = ((FirebaseFirestore) viewModel.firestore).collection("CustomerSignUpRequest");
        String phoneNumber = signUpRequest.phoneNumber;
        // The query is an exact match on a single field, and the request starts as soon as get is
        // called.
        Task<QuerySnapshot> queryTask = signUpRequests.whereEqualTo("phone_number", phoneNumber).get();
        // With the main-thread executor, both handlers run on the Android main thread.
        queryTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SignUpRequestQueryResultListener(signUpRequest, viewModel));
        queryTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, QueryFailureListener.INSTANCE);

        return Unit.INSTANCE;
    }

}
