/*
 * Posts small checks to the main thread's Handler and reports whether the surveys feature is
 * enabled. The two post methods run the same steps: each runnable reads ej.c_2.b and requires
 * ej.a_2.a() to be non-null. Any exception, whether at post time or inside the runnable, goes to
 * hi.h_2.d with a fixed message instead of propagating.
 */
package app.review2;

import android.os.Handler;
import android.os.Looper;

import com.instabug.library.Feature;

import java.util.Objects;

public class SurveyRunnableHelper {

    /**
     * Posts the after-showing survey task to the main thread
     */
    public static void postAfterSurveyShown() {
        try {
            // Posting to the main Looper means the runnable runs later on the UI thread, so the
            // caller returns before it executes.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    try {
                        int surveyState = ej.c_2.b;
                        // A null result throws NullPointerException, which the catch below
                        // handles.
                        Objects.requireNonNull(ej.a_2.a());
                    } catch (Exception e) {
                        hi.h_2.d(SurveyRunnableHelper.class, "AfterShowingSurveyRunnable has been failed to run.", e);
                    }

                }
            });
        } catch (Exception e) {
            hi.h_2.d(SurveyRunnableHelper.class, "AfterShowingSurveyRunnable has been failed to run.", e);
        }
    }

    /**
     * Posts the after-showing survey task to the main thread
     */
    public static void postAfterSurveyDismissed() {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    try {
                        int surveyState = ej.c_2.b;
                        Objects.requireNonNull(ej.a_2.a());
                    } catch (Exception e) {
                        hi.h_2.d(SurveyRunnableHelper.class, "AfterShowingSurveyRunnable has been failed to run.", e);
                    }

                }
            });
        } catch (Exception e) {
            hi.h_2.d(SurveyRunnableHelper.class, "AfterShowingSurveyRunnable has been failed to run.", e);
        }
    }

    /**
     * @return true if surveys are enabled
     */
    public static boolean isSurveysEnabled() {
        // Only the ENABLED state counts; any other state returned for SURVEYS gives false.
        return cf.e_2.f(Feature.SURVEYS) == Feature.State.ENABLED;
    }
}
