/*
 * Keeps a single bus of BuildWrapper events, built under the class lock on the first getInstance
 * call.
 */
package app.eventbus;

/**
 * Event bus for session events.
 */
public class SessionEventBus extends EventBus<BuildWrapper> {

    public static SessionEventBus instance = null;

    synchronized public static SessionEventBus getInstance() {
        if (instance == null) {
            instance = new SessionEventBus();
        }
        return instance;
    }
}
