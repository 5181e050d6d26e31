package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import g7.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for analytics wrappers; every instance shares one process-wide FirebaseAnalytics, created
 * by whichever constructor runs first.
 */
public abstract class AnalyticsBase {

    public final FirebaseAnalytics analytics;

    public AnalyticsBase() {
        // Creates the shared FirebaseAnalytics instance once (double-checked locking).
        if (m7.a_2.a == null) {
            synchronized (m7.a_2.b) {
                if (m7.a_2.a == null) {
                    FirebaseApp firebaseApp = FirebaseApp.c();
                    // Called before reading firebaseApp.a, inside the lock, so concurrent
                    // constructors still create only one instance.
                    firebaseApp.a();
                    m7.a_2.a = FirebaseAnalytics.getInstance(firebaseApp.a);
                }
            }
        }
        FirebaseAnalytics instance = m7.a_2.a;
        Intrinsics.c(instance);
        this.analytics = instance;
    }
}
