/*
 * Processes one session state event for a SessionTracker. When the state is FINISH, it saves the
 * tracker's pending and named tasks under the stored session timestamp and then empties both
 * stores. For every state, it then starts an UploaderTask if an application context is available.
 */
package app.session3;

import android.content.Context;

import com.instabug.library.Instabug;

import app.executor.AppExecutors;
import app.logging.Logger2;
import app.payload.AttributesPayload;
import settings.AppSettings;
import state.StateUtils;
import state.UploaderTask;

import java.util.ArrayList;

public class SessionUploadTask implements Runnable {

    public final SessionTracker.SessionTrackerCallback trackerCallback;
    public final com.instabug.library.model.session.SessionState sessionState;

    public SessionUploadTask(SessionTracker.SessionTrackerCallback trackerCallback, com.instabug.library.model.session.SessionState sessionState) {
        this.trackerCallback = trackerCallback;
        this.sessionState = sessionState;
    }

    @Override
    public void run() {
        // Reached through the callback's tracker field, which points to the tracker that
        // subscribed.
        SessionTracker tracker = trackerCallback.tracker;
        com.instabug.library.model.session.SessionState sessionState = this.sessionState;
        // Read once so that both saved batches carry the same session timestamp.
        final long sessionTimestamp = AppSettings.getInstance().getSessionTimestamp();
        if (sessionState == com.instabug.library.model.session.SessionState.FINISH) {
            // A snapshot copy, so saveTasks walks a fixed list even if other threads add to the
            // synchronized list meanwhile.
            final ArrayList<AttributesPayload> pendingTasks = new ArrayList<>(tracker.pendingTasks);
            StateUtils.saveTasks(pendingTasks, sessionTimestamp);
            // The map's values view is passed directly rather than copied.
            StateUtils.saveTasks(tracker.tasksByName.values(), sessionTimestamp);
            // Both stores are cleared only after both saves, so the next session starts empty.
            tracker.pendingTasks.clear();
            tracker.tasksByName.clear();
        }
        // The upload is started for every state, not only FINISH.
        Context context = Instabug.appContext;
        if (context != null) {
            AppExecutors.execute(new UploaderTask(context));
        } else {
            // Without a context no upload is started; the event only produces a log line.
            Logger2.error("UploaderServiceLauncher", "Context is null.");
        }
    }
}
