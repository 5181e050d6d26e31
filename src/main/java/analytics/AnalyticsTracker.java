/*
 * Builds the parameter Bundle for one analytics event from up to four optional values and logs it
 * with the event name through the inherited analytics object. The five-argument instance logEvent
 * does all the work. The one-argument logEvent and trackEvent send the event with no parameters.
 * Each static method forwards to the static logEvent, which clears the values selected by the mask
 * before calling the instance method.
 */
package analytics;

import android.os.Bundle;

import app.analytics.AnalyticsBase;

/**
 * Logs the customer app's analytics events (menu taps, order actions, report exports) to the
 * shared FirebaseAnalytics. Every parameter after the event name is optional; a null one is left
 * out of the event.
 */
public class AnalyticsTracker extends AnalyticsBase {

    /**
     * A null argument leaves its key out, so the Bundle holds only the values given; with all four
     * null the event is sent with an empty Bundle.
     */
    public final void logEvent(String event, Long dateRange, Long days, Long daysAhead, String customerId) {
        Bundle params = new Bundle();
        if (dateRange != null) {
            params.putLong("date_range", dateRange);
        }
        if (days != null) {
            params.putLong("days", days);
        }
        if (daysAhead != null) {
            params.putLong("days_ahead", daysAhead);
        }
        if (customerId != null) {
            params.putString("customer_id", customerId);
        }
        analytics.logEvent(event, params);
    }

    public final void logEvent(String event) {
        logEvent(event, null, null, null, null);
    }

    public final void trackEvent(String event) {
        logEvent(event, null, null, null, null);
    }

    /**
     * Call with defaults: each set bit of mask (2, 4, 8, 16) leaves the matching parameter out.
     */
    public static void logEvent(AnalyticsTracker tracker, String event, Long dateRange, Long days,
                                Long daysAhead, String customerId, int mask) {
        // For example, mask 6 (bits 2 and 4) sends only daysAhead and customerId, even when
        // dateRange and days are non-null; mask 0 passes every argument as given.
        tracker.logEvent(event,
                (mask & 2) != 0 ? null : dateRange,
                (mask & 4) != 0 ? null : days,
                (mask & 8) != 0 ? null : daysAhead,
                (mask & 16) != 0 ? null : customerId);
    }

    /**
     * Gives the same result as the static logEvent, as do the static helpers below, each
     * forwarding its arguments unchanged.
     */
    public static void logEventDefaults(AnalyticsTracker tracker, String event, Long dateRange, Long days,
                                        Long daysAhead, String customerId, int mask) {
        logEvent(tracker, event, dateRange, days, daysAhead, customerId, mask);
    }

    public static void trackEvent(AnalyticsTracker tracker, String event, Long dateRange, Long days,
                                  Long daysAhead, String customerId, int mask) {
        logEvent(tracker, event, dateRange, days, daysAhead, customerId, mask);
    }

    public static void trackEvent$default(AnalyticsTracker tracker, String event, Long dateRange, Long days,
                                          Long daysAhead, String customerId, int mask) {
        logEvent(tracker, event, dateRange, days, daysAhead, customerId, mask);
    }

    public static void track(AnalyticsTracker tracker, String event, Long dateRange, Long days,
                             Long daysAhead, String customerId, int mask) {
        logEvent(tracker, event, dateRange, days, daysAhead, customerId, mask);
    }

    public static void track$default(AnalyticsTracker tracker, String event, Long dateRange, Long days,
                                     Long daysAhead, String customerId, int mask) {
        logEvent(tracker, event, dateRange, days, daysAhead, customerId, mask);
    }
}
