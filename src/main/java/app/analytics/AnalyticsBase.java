package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for analytics wrappers; every instance shares one process-wide FirebaseAnalytics, created
 * by whichever constructor runs first.
 */
public abstract class AnalyticsBase {

    private static volatile FirebaseAnalytics sharedAnalytics;
    private static final Object LOCK = new Object();

    public final FirebaseAnalytics analytics;

    public AnalyticsBase() {
        // Creates the shared FirebaseAnalytics instance once (double-checked locking).
        if (sharedAnalytics == null) {
            synchronized (LOCK) {
                if (sharedAnalytics == null) {
                    FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    // Called before reading the application context, inside the lock, so concurrent
                    // constructors still create only one instance.
                    firebaseApp.checkNotDeleted();
                    sharedAnalytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                }
            }
        }
        FirebaseAnalytics instance = sharedAnalytics;
        Intrinsics.checkNotNull(instance);
        this.analytics = instance;
    }
}
