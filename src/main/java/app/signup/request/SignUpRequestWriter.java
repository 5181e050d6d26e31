/*
 * Defers a write until invoke is called, then converts the sign-up form to its API object and adds
 * it to CustomerSignUpRequest. Unlike the updater, it does not use the form's id, so invoking it
 * twice creates two documents. The listeners are added without an executor, so Task calls them on
 * the main thread.
 */
package app.signup.request;

import app.listeners.AddFailureListener;
import app.listeners.AddSuccessListener;
import form.SignUpForm;
import app.ssd.CollectionUtilsKt;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.eltara.k.customer.registration.SignUpRequestApiObject;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignUpRequestWriter extends Lambda implements Function0 {

    public final SignUpViewModel viewModel;
    public final SignUpForm signUpRequest;


    public SignUpRequestWriter(SignUpViewModel viewModel, SignUpForm signUpRequest) {
        super(0);
        this.viewModel = viewModel;
        this.signUpRequest = signUpRequest;
    }

    @Override
    public Object invoke() {
        CollectionReference signUpRequests = ((FirebaseFirestore) viewModel.firestore).collection("CustomerSignUpRequest");
        // The conversion runs at invoke time, not at construction.
        SignUpRequestApiObject request = CollectionUtilsKt.toSignUpRequest(signUpRequest);
        // Stored under a generated document id
        signUpRequests.add(request)
                .addOnSuccessListener(AddSuccessListener.INSTANCE)
                .addOnFailureListener(AddFailureListener.INSTANCE);

        return Unit.INSTANCE;
    }

}
