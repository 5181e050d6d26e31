/*
 * Lazily builds one shared bus of session states, and the synchronized getInstance gives the first
 * concurrent callers the same instance.
 */
package app.eventbus;

/**
 * Event bus for session model events.
 */
public class SessionModelEventBus extends EventBus<com.instabug.library.model.session.SessionState> {

    public static SessionModelEventBus instance;

    synchronized public static SessionModelEventBus getInstance() {
        if (instance == null) {
            instance = new SessionModelEventBus();
        }
        return instance;
    }
}
