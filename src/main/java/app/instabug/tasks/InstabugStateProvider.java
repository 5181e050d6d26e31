/*
 * Keeps one shared record of the SDK state, starting at BUILDING, created on first use by the
 * synchronized getInstance().
 */
package app.instabug.tasks;

import app.logging.Logger;

/**
 * Provider class for tracking the Instabug SDK state
 */
public class InstabugStateProvider {
    public static InstabugStateProvider instance;
    public com.instabug.library.InstabugState state = com.instabug.library.InstabugState.BUILDING;

    public synchronized static InstabugStateProvider getInstance() {
        if (instance == null) {
            instance = new InstabugStateProvider();
        }

        return instance;
    }

    /**
     * Logs the new state before storing it. A null state throws NullPointerException at
     * state.name() and leaves the previous state in place.
     */
    public void setState(com.instabug.library.InstabugState state) {
        Logger.debug("InstabugStateProvider", "Setting Instabug SDK state to " + state.name());
        this.state = state;
    }
}
