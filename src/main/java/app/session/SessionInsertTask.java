/*
 * Inserts a new session row built from a SessionInfo and returns a SessionRecord describing it, or
 * null when no database manager is available. All the work runs in execute, which callers reach
 * through the ResultTask interface.
 */
package app.session;

import android.content.ContentValues;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import records.SessionRecord;
import lh.SessionInfo;
import app.core2.ServiceLocator;
import pg.DatabaseManager;
import zg.ResultTask;

import java.util.Objects;

public final class SessionInsertTask implements ResultTask {
    public final SessionInfo data;
    public final SessionCursorMapper mapper;

    public SessionInsertTask(SessionCursorMapper mapper, SessionInfo info) {
        this.mapper = mapper;
        this.data = info;
    }

    @Override
    public final Object execute() {
        SessionCursorMapper sessionMapper = this.mapper;
        SessionInfo info = this.data;
        Objects.requireNonNull(sessionMapper);
        SessionRecord record = null;
        // If the manager is null, the insert is skipped and execute returns null, so callers must
        // handle a null result.
        DatabaseManager dbManager = ServiceLocator.getDatabaseManager();
        if (dbManager != null) {
            ContentValues values = new ContentValues();
            values.put("core_session_id", info.getId());
            values.put("os", info.getOs());
            values.put("uuid", info.getUuid());
            values.put("app_version", info.getAppVersion());
            // The start timestamp is stored in microseconds. The nano time is not written to the
            // row and only reaches the returned record.
            values.put("started_at", Long.valueOf(info.getStartTimestampMicros()));
            SQLiteDatabaseWrapper database = dbManager.getDatabase();
            try {
                // The row id returned by insert becomes the record's session id as a String.
                // Duration starts at 0 and the termination code at -1. A null app version becomes
                // an empty string in the record, while the row keeps the value as given.
                record = new SessionRecord(String.valueOf(database.insert("apm_session_table", null, values)), info.getId(), info.getOs(), info.getAppVersion() != null ? info.getAppVersion() : "", info.getUuid(), 0L, info.getStartTimestampMicros(), info.getStartNanoTime(), -1);
            } finally {
                // takes and releases the database lock once
                synchronized (database) {
                }
            }
        }
        return record;
    }
}
