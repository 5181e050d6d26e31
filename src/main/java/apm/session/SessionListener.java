/*
 * Callback given the newly started session and the session before it.
 */
package apm.session;

import core.SessionInfo;

public interface SessionListener {
    void onNewSessionStarted(SessionInfo newSession, SessionInfo previousSession);
}
