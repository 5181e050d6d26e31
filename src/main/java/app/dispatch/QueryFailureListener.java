/*
 * Logs a failed sign-up request query as a warning under the BUSINESS tag, with the exception
 * attached, and takes no other action.
 */
package app.dispatch;

import app.util2.AppLogger;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failure listener of the CustomerSignUpRequest query: the failure is only logged.
 */
public final class QueryFailureListener implements OnFailureListener {

    /**
     * The listener holds no state, so one shared instance can serve every query.
     */
    public static final QueryFailureListener INSTANCE = new QueryFailureListener();

    @Override
    public void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        AppLogger.warnWithThrowable("BUSINESS", exception, "Querying sign up requests failed");
    }
}
