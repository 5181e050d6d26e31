package app.review2;

import a7.a_2;
import a7.l_2;

public class ReviewReadyCallback implements a_2<Void> {

    public final oi.c_2 diagnostics;

    /**
     * logs that the in-app review is ready to be shown
     *
     * @param diagnostics object the log entry is written against
     */
    public ReviewReadyCallback(oi.c_2 diagnostics) {
        this.diagnostics = diagnostics;
    }

    @Override
    public void a(l_2 task) {
        // The task argument is ignored; the same line is logged whatever the task holds.
        hi.h_2.b((ij.c_2) diagnostics, "Google Play In-app review ready to show");
    }
}
