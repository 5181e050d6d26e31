package app.listeners;

import app.util2.AppLogger;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failure listener of a new CustomerSignUpRequest document: the failure is only logged.
 */
public final class AddFailureListener implements OnFailureListener {

    public static final AddFailureListener INSTANCE = new AddFailureListener();

    @Override
    public void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        AppLogger.warnWithThrowable("BUSINESS", exception, "Adding sign up request failed");
    }
}
