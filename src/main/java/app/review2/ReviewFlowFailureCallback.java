package app.review2;

import com.google.android.gms.tasks.OnFailureListener;

public class ReviewFlowFailureCallback implements OnFailureListener {

    public final callbacks.ReviewFlowCallback diagnostics;

    /**
     * called if the task completed is failed
     *
     * @param diagnostics object the log entry is written against
     */
    public ReviewFlowFailureCallback(callbacks.ReviewFlowCallback diagnostics) {
        this.diagnostics = diagnostics;
    }

    @Override
    public void onFailure(Exception e) {
        // e is kept as the cause, so its stack trace stays with the logged exception.
        com.instabug.library.util.InstabugSDKLogger.e(diagnostics, "Showing Google Play In-app review failed",
                new Exception("GooglePlay in-app review flow request failed", e)
        );
    }
}
