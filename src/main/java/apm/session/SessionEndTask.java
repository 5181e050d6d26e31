/*
 * Writes a session's termination code and duration into the apm_session_table row whose
 * core_session_id equals sessionId, passing the table, values and where clause to h0 on the
 * database from ServiceLocator's DatabaseManager. Without a DatabaseManager nothing is written.
 * Any exception goes to the exception handler held by the session data source's database object.
 */
package apm.session;

import android.content.ContentValues;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import app.session.SessionCursorMapper;

import app.core2.ServiceLocator;

import errors.ExceptionHandler;

import execution.BundleBuilder;

import storage.DatabaseManager;

public class SessionEndTask implements Runnable {
    public final SessionManager manager;
    public final String sessionId;
    public final long duration;
    public final int terminationCode;

    public SessionEndTask(SessionManager manager, String sessionId, long duration, int terminationCode) {
        this.manager = manager;
        this.sessionId = sessionId;
        this.duration = duration;
        this.terminationCode = terminationCode;
    }

    @Override
    public void run() {
        // The cast requires the manager's data source to be a SessionCursorMapper; its database is
        // fetched before the try so the catch can report through it.
        BundleBuilder runner = ((SessionCursorMapper) manager.sessionDataSource).database;
        Integer updatedRows = 0;
        Integer result;
        try {
            DatabaseManager dbManager = ServiceLocator.getDatabaseManager();
            // A null DatabaseManager leaves result at 0 and skips the write.
            if (dbManager != null) {
                ContentValues values = new ContentValues();
                values.put("termination_code", terminationCode);
                values.put("duration", duration);
                SQLiteDatabaseWrapper db = dbManager.getDatabase();
                try {
                    // The single placeholder is bound to sessionId, so only this session's rows
                    // match.
                    result = db.h0("apm_session_table", values, "core_session_id = ?", new String[]{sessionId});
                } finally {
                    synchronized (db) {
                    }
                }
            } else {
                result = 0;
            }
        } catch (Exception e) {
            ((ExceptionHandler) runner.exceptionHandler).handle(e);
            updatedRows.intValue();
            return;
        }
        if (result != null) {
            updatedRows = result;
        }
        updatedRows.intValue();
    }
}
