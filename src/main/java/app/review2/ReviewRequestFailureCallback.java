package app.review2;

import com.google.android.gms.tasks.OnFailureListener;

public class ReviewRequestFailureCallback implements OnFailureListener {

    public final callbacks.ReviewRequestCallback diagnostics;

    /**
     * called if the task completed is failed
     *
     * @param diagnostics object the log entry is written against
     */
    public ReviewRequestFailureCallback(callbacks.ReviewRequestCallback diagnostics) {
        this.diagnostics = diagnostics;
    }

    @Override
    public void onFailure(Exception e) {
        // e is kept as the cause, so its stack trace stays with the logged exception.
        com.instabug.library.util.InstabugSDKLogger.e(diagnostics, "Requesting Google Play In-app review failed",
                new Exception("GooglePlay in-app review request failed", e)
        );
    }
}
