/*
 * Holds task payloads for the current session in two thread-safe stores and subscribes to the
 * session event bus as soon as it is built. Each event the bus delivers goes to
 * SessionTrackerCallback, which hands it to a SessionUploadTask on AppExecutors. That task reads
 * and clears these same stores on an executor thread, so they are shared across threads.
 */
package app.session3;

import callbacks.ServiceProvider;
import io.reactivex.disposables.Disposable;
import app.eventbus.SessionModelEventBus;
import app.executor.AppExecutors;
import app.payload.AttributesPayload;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SessionTracker {

    /**
     * Tasks keyed by name; a concurrent map because SessionUploadTask reads and clears it from an
     * executor thread.
     */
    public final Map<String, AttributesPayload> tasksByName = new ConcurrentHashMap<>();
    /**
     * Synchronized list for the same reason: SessionUploadTask copies and clears it off the
     * caller's thread.
     */
    public final List<AttributesPayload> pendingTasks = Collections.synchronizedList(new ArrayList<>());
    public Disposable subscription;

    public SessionTracker() {
        // The tracker receives events from construction on; the returned Disposable is kept in
        // subscription.
        subscription = SessionModelEventBus.getInstance().subscribe(new SessionTrackerCallback());
    }

    /**
     * Builds a detached payload that is not added to tasksByName or pendingTasks. Passing a null
     * array gives an empty mutable list; otherwise the varargs are copied into a new ArrayList.
     */
    public final AttributesPayload createTask(String title, boolean uploaded, AttributesPayload.Attribute... attributes) {
        AttributesPayload payload = new AttributesPayload();
        payload.title = title;
        payload.uploaded = uploaded;
        payload.attributes = attributes != null ? new ArrayList<>(Arrays.asList(attributes)) : new ArrayList<>();
        return payload;
    }

    public class SessionTrackerCallback implements ServiceProvider {
        // Tracker that received the session event, read by SessionUploadTask
        public final SessionTracker tracker = SessionTracker.this;

        @Override
        public void accept(Object o) throws Exception {
            // The cast expects every bus event to be a session state; any other type throws
            // ClassCastException out of accept.
            com.instabug.library.model.session.SessionState status = (com.instabug.library.model.session.SessionState) o;
            // Handling runs on AppExecutors instead of in the bus callback; the task receives this
            // callback so it can reach the owning tracker.
            AppExecutors.execute(new SessionUploadTask(this, status));
        }
    }
}
