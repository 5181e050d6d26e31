package app.review2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ReviewSuccessCallback implements OnCompleteListener<Void> {

    public final callbacks.ReviewFlowCallback diagnostics;

    /**
     * logs that the in-app review flow has finished
     *
     * @param diagnostics object the log entry is written against
     */
    public ReviewSuccessCallback(callbacks.ReviewFlowCallback diagnostics) {
        this.diagnostics = diagnostics;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // Play does not tell whether the user rated or even saw the dialog, so only the end of
        // the flow is logged.
        com.instabug.library.util.InstabugSDKLogger.v(diagnostics, "Google Play In-app review flow completed");
    }
}
