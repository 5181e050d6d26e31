/*
 * Task behind logUserEvent. It records usage with an eventIdentifier attribute that has no value.
 * It then hands EventLogger, the identifier and an empty LegalDocument array to a
 * UserEventLogRunnable on the IO executor, so the event is written after run returns.
 */
package app.instabug.tasks;

import app.executor.AppExecutors;
import app.payload.AttributesPayload.Attribute;
import app.session3.ApiUsageTracker;
import app.logging.Logger2;
import logs.UserEventLogRunnable;
import events.EventLogger;
import app.jobsite.LegalDocument;

public class LogUserEventTask implements tasks.Task {
    public final String eventIdentifier;

    public LogUserEventTask(String eventIdentifier) {
        this.eventIdentifier = eventIdentifier;
    }

    @Override
    public void run() {
        ApiUsageTracker session = ApiUsageTracker.getInstance();
        Attribute[] attributeArr = new Attribute[1];
        Attribute attribute = new Attribute();
        attribute.name = "eventIdentifier";
        attribute.setType(String.class);
        attributeArr[0] = attribute;
        session.track("Instabug.logUserEvent", attributeArr);

        EventLogger eventLogger = EventLogger.getInstance();
        String eventIdentifier = this.eventIdentifier;
        // An empty array is passed, so no documents go with the event.
        LegalDocument[] legalDocumentArr = new LegalDocument[0];
        // The runnable is submitted while EventLogger's monitor is held, serializing this
        // submission with other code that locks the logger.
        synchronized (eventLogger) {
            AppExecutors.getIoExecutor().execute(new UserEventLogRunnable(eventLogger, eventIdentifier, legalDocumentArr));
        }
        Logger2.apiCall("Instabug", "logUserEvent");
    }
}
