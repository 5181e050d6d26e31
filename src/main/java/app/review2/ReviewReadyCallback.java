package app.review2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class ReviewReadyCallback implements OnCompleteListener<Void> {

    public final callbacks.ReviewRequestCallback diagnostics;

    /**
     * logs that the in-app review is ready to be shown
     *
     * @param diagnostics object the log entry is written against
     */
    public ReviewReadyCallback(callbacks.ReviewRequestCallback diagnostics) {
        this.diagnostics = diagnostics;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // The task argument is ignored; the same line is logged whatever the task holds.
        com.instabug.library.util.InstabugSDKLogger.v(diagnostics, "Google Play In-app review ready to show");
    }
}
