/*
 * Starts a session on the manager's executor unless one is already current. The queued work,
 * holding APMPlugin.lock, records the given session through StartSessionCall and stores the result
 * as the manager's current session. It then looks up the session before it by the new id and hands
 * both to every listener registered with the task runner. The try around it covers only the
 * hand-off to the executor; errors inside the queued work are not caught here.
 */
package apm.session;

import com.instabug.apm.APMPlugin;

import core.SessionInfo;

import app.session.PreviousSessionQuery;
import app.session.SessionCursorMapper;
import datasource.StartSessionCall;

import app.core2.ServiceLocator;

import errors.ExceptionHandler;

import execution.BundleBuilder;

import app.executor.PoolLogger;

import records.SessionRecord;

import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

public class SessionStartTask implements Runnable {
    public final SessionManager manager;
    public final SessionInfo session;

    public SessionStartTask(SessionManager manager, SessionInfo session) {
        this.manager = manager;
        this.session = session;
    }

    @Override
    public void run() {
        BundleBuilder eh = manager.errorReporter;
        Objects.requireNonNull(eh);
        try {
            manager.executor.execute(
                () -> {
                    // Starts are serialized on this lock, so two tasks cannot both see no current
                    // session and each record one.
                    synchronized (APMPlugin.lock) {
                        if (manager.getCurrentSession() == null) {
                            SessionCursorMapper mapper = (SessionCursorMapper) manager.sessionDataSource;
                            SessionRecord recorded = (SessionRecord) mapper.database.callSafely(new StartSessionCall(mapper, session));
                            // Locked on the manager to match getCurrentSession and endSession,
                            // which use the same monitor.
                            synchronized (manager) {
                                manager.currentSession = recorded;
                            }

                            SessionRecord current = manager.getCurrentSession();
                            // If recording produced null, no previous session is looked up and no
                            // listener is called.
                            if (current != null) {
                                SessionCursorMapper previousMapper = (SessionCursorMapper) manager.sessionDataSource;
                                SessionRecord previous = previousMapper.database.callSafely(new PreviousSessionQuery(previousMapper, current.sessionId));

                                // A read-only view of the live set, not a copy.
                                Collection<SessionListener> listeners = Collections.unmodifiableCollection(ServiceLocator.getTaskRunner().listeners);
                                for (SessionListener listener : listeners) {
                                    listener.onNewSessionStarted(current, previous);
                                }
                            }
                        } else {
                            Objects.requireNonNull(manager.logger);
                            Object loggerState = PoolLogger.INSTANCE;
                        }
                    }
                });
        } catch (Exception e) {
            ((ExceptionHandler) eh.exceptionHandler).handle(e);
        }
    }
}
