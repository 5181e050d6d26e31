/*
 * Forwards session state changes to the tracker's session manager. START calls onSessionStarted
 * with the tracker's session data, FINISH calls onSessionFinished, and any other state is ignored.
 */
package app.lifecycle;

import com.instabug.library.model.session.SessionState;

import w4.SessionCallbacks;

import io.reactivex.functions.Consumer;

public class SessionObserverAdapter implements Consumer {
    public final LifecycleTracker tracker;

    public SessionObserverAdapter(LifecycleTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void accept(Object value) throws Exception {
        // A value that is not a SessionState throws ClassCastException here.
        SessionState state = (SessionState) value;
        if (state == SessionState.START) {
            final SessionManager sessionManager = tracker.sessionManager;
            // The data is read from the tracker at each START, not at construction, so any later
            // replacement of tracker.sessionData is picked up.
            final SessionData sessionData = tracker.sessionData;
            ((SessionCallbacks) sessionManager).onSessionStarted(sessionData);
        } else if (state == SessionState.FINISH) {
            ((SessionCallbacks) tracker.sessionManager).onSessionFinished();
        }
    }
}
