/*
 * Logs under the BUSINESS tag how a sign-up request write turned out. On success it logs an info
 * line with the request id, and on failure it logs a warning with the exception. One class serves
 * as both the success listener and the failure listener.
 */
package app.signup.request;

import form.SignUpForm;
import app.util2.AppLogger;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

public final class SignUpRequestUpdateCallback implements OnSuccessListener, OnFailureListener {

    public final SignUpForm signUpRequest;


    public SignUpRequestUpdateCallback(SignUpForm signUpRequest, int i) {
        this.signUpRequest = signUpRequest;
    }


    @Override
    public void onSuccess(Object obj) {
        // An update task produces no value, so the result carries no data.
        Void it = (Void) obj;
        Intrinsics.checkNotNullParameter(signUpRequest, "$signUpRequest");
        // Only the request id is logged, not the form contents.
        AppLogger.info("BUSINESS", "Sign up request with id: " + signUpRequest.id + " updated successfully");
    }

    @Override
    public void onFailure(Exception exception) {
        SignUpForm request = signUpRequest;
        Intrinsics.checkNotNullParameter(request, "$signUpRequest");
        Intrinsics.checkNotNullParameter(exception, "exception");
        AppLogger.warnWithThrowable("BUSINESS", exception, "Sign up requestwith id: " + request.id + " failed to update");
    }
}
