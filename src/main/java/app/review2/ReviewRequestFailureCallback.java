package app.review2;

import a7.b_2;

public class ReviewRequestFailureCallback implements b_2 {

    public final oi.b_2 diagnostics;

    /**
     * called if the task completed is failed
     *
     * @param diagnostics object the log entry is written against
     */
    public ReviewRequestFailureCallback(oi.b_2 diagnostics) {
        this.diagnostics = diagnostics;
    }

    @Override
    public void a(Exception e) {
        // e is kept as the cause, so its stack trace stays with the logged exception.
        hi.h_2.d((ij.b_2$a) diagnostics, "Requesting Google Play In-app review failed",
                new Exception("GooglePlay in-app review request failed", e)
        );
    }
}
