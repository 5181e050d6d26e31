package app.handlers;

import app.signup.request.SignUpRequestUpdater;
import app.signup.request.SignUpRequestWriter;
import app.signup.request.SignUpViewModel;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

import form.SignUpForm;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result of the query for CustomerSignUpRequest documents with the form's phone number: with no
 * match the form is added as a new document, else the first match is overwritten with the form
 * (under that document's id).
 */
public final class SignUpRequestQueryResultListener implements OnSuccessListener<QuerySnapshot> {

    public final SignUpForm signUpRequest;
    public final SignUpViewModel viewModel;

    public SignUpRequestQueryResultListener(SignUpForm signUpRequest, SignUpViewModel viewModel) {
        Intrinsics.checkNotNullParameter(signUpRequest, "signUpRequest");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.signUpRequest = signUpRequest;
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(QuerySnapshot result) {
        List<DocumentSnapshot> documents = result == null ? null : result.getDocuments();
        if (documents == null || documents.isEmpty()) {
            viewModel.execute(new SignUpRequestWriter(viewModel, signUpRequest), null);
            return;
        }
        SignUpForm existing = SignUpForm.copy$default(signUpRequest, documents.get(0).getId(), null, null, null, null, null, null, null, 254);
        viewModel.execute(new SignUpRequestUpdater(viewModel, existing), null);
    }
}
