// Stand-in for com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger (crash
// reporting; not served): a sink for analytics events.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}
