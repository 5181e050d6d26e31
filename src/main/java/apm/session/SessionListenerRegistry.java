/*
 * Adds a listener to the task runner's set, which SessionStartTask notifies whenever it records a
 * new session.
 */
package apm.session;

import app.core2.ServiceLocator;

import java.util.Set;

public final class SessionListenerRegistry {
    public static void addListener(SessionListener listener) {
        Set<SessionListener> listeners = (Set<SessionListener>) ServiceLocator.getTaskRunner().listeners;
        listeners.add(listener);
    }
}
