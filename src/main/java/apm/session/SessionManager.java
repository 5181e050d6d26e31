/*
 * Keeps the current session record and ends it. The record is read through the synchronized
 * getCurrentSession and written only inside blocks locked on the manager, both here and in
 * SessionStartTask, which fills it when none is set. endSession builds a finished copy carrying
 * the elapsed time and termination code, clears the current session, then queues the database
 * write on the IO executor. Failures go to errorReporter's exception handler.
 */
package apm.session;

import config.ConfigProvider;

import datasource.EndSessionCall;
import app.session.SessionCursorMapper;
import app.session.SessionDataSource;

import app.core2.ServiceLocator;

import errors.ExceptionHandler;

import execution.BundleBuilder;

import app.executor.PoolLogger;

import logging.DiagnosticsLogger;

import records.SessionRecord;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class SessionManager implements SessionEnder {
    public final SessionDataSource sessionDataSource;
    public final Executor executor;
    public final ConfigProvider config;
    public final BundleBuilder errorReporter;
    public final DiagnosticsLogger logger;
    /**
     * Volatile and also guarded by the manager's monitor; null means no session is running, which
     * is the condition SessionStartTask needs before recording a new one.
     */
    public volatile SessionRecord currentSession;
    public Runnable pendingEnd;

    public SessionManager(ConfigProvider config, SessionDataSource sessionDataSource, BundleBuilder errorReporter, DiagnosticsLogger logger) {
        this.config = config;
        this.sessionDataSource = sessionDataSource;
        this.errorReporter = errorReporter;
        this.logger = logger;
        this.executor = ServiceLocator.getIoExecutor();
    }

    public synchronized SessionRecord getCurrentSession() {
        return currentSession;
    }

    @Override
    public void endSession(int terminationCode) {
        BundleBuilder eh = this.errorReporter;
        // A null errorReporter throws here, before the try, so that failure is not routed to the
        // handler.
        Objects.requireNonNull(eh);
        try {
            pendingEnd = null;

            SessionRecord current = getCurrentSession();
            if (current != null) {
                // startTime must be a System.nanoTime reading; e.g. started at 5,000,000,000 ns
                // and ended at 7,500,000,000 ns gives 2,500,000 microseconds.
                long durationInMicroseconds = TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - current.startTime);
                String sessionId = current.sessionId;

                SessionRecord ended = new SessionRecord(
                        current.sessionId,
                        current.appVersion,
                        current.userId,
                        current.networkType,
                        current.orientation,
                        durationInMicroseconds,
                        current.batteryLevel,
                        current.startTime,
                        terminationCode
                );

                // Cleared before the write is queued, so a new session can start without waiting
                // for the write.
                synchronized (this) {
                    currentSession = null;
                }

                // The write runs later on the executor, so the log line below does not mean it has
                // finished.
                executor.execute(
                    () -> {
                        SessionCursorMapper mapper = (SessionCursorMapper) sessionDataSource;
                        mapper.database.callSafelyOr(new EndSessionCall(mapper, ended), 0).intValue();
                    });

                logger.log("Ending session #" + sessionId);
            } else {
                Objects.requireNonNull(logger);
                Object loggerState = PoolLogger.INSTANCE;
            }
        } catch (Exception e) {
            ((ExceptionHandler) eh.exceptionHandler).handle(e);
        }
    }
}
