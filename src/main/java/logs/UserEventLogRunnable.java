/*
 * Holds a logger, an event identifier and attributes. When run, it passes only the identifier to
 * the logger's logEvent.
 */
package logs;

import app.jobsite.LegalDocument;
import events.EventLogger;

/**
 * Logs one occurrence of a user event, off the caller's thread.
 */
public final class UserEventLogRunnable implements Runnable {
    public final EventLogger logger;
    public final String eventIdentifier;
    public final LegalDocument[] attributes;

    public UserEventLogRunnable(EventLogger logger, String eventIdentifier, LegalDocument[] attributes) {
        this.logger = logger;
        this.eventIdentifier = eventIdentifier;
        this.attributes = attributes;
    }

    @Override
    public void run() {
        // The attributes array is not passed to the logger.
        logger.logEvent(eventIdentifier);
    }
}
