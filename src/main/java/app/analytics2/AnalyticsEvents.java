package app.analytics2;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger2;

/**
 * The SDK's usage events, kept until they are uploaded.
 */
public final class AnalyticsEvents {

    private static final List<AnalyticsEvent> PENDING = new ArrayList<>();

    private AnalyticsEvents() {
    }

    public static synchronized void track(AnalyticsEvent event) {
        PENDING.add(event);
        Logger2.verbose("Analytics", event.category + "/" + event.action);
    }

    /** The events not uploaded yet, oldest first; the list is emptied. */
    public static synchronized List<AnalyticsEvent> takePending() {
        List<AnalyticsEvent> events = new ArrayList<>(PENDING);
        PENDING.clear();
        return events;
    }
}
