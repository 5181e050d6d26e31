/*
 * Turns the current row of a session table cursor into a SessionRecord by looking up each column
 * by name and reading it with the matching typed getter. The two constructor arguments are stored,
 * but readSession does not use them.
 */
package app.session;

import android.database.Cursor;

import e.BundleBuilder;
import records.SessionRecord;
import vb.DiagnosticsLogger;

public class SessionCursorMapper implements SessionDataSource {
    public final BundleBuilder database;
    public final DiagnosticsLogger timeProvider;

    public SessionCursorMapper(BundleBuilder database, DiagnosticsLogger timeProvider) {
        this.database = database;
        this.timeProvider = timeProvider;
    }

    /**
     * Reads only the row the cursor currently points at. The caller must position the cursor first
     * and keeps ownership of it, since this method neither moves nor closes it.
     */
    public final SessionRecord readSession(Cursor cursor) {
        // getColumnIndex returns -1 for an absent column, so every column named here must be in
        // the query for the typed reads below to work.
        int position = cursor.getColumnIndex("session_id");
        int coreSessionIdIndex = cursor.getColumnIndex("core_session_id");
        int osIndex = cursor.getColumnIndex("os");
        int appVersionIndex = cursor.getColumnIndex("app_version");
        int uuidIndex = cursor.getColumnIndex("uuid");
        int durationIndex = cursor.getColumnIndex("duration");
        int startTimestampIndex = cursor.getColumnIndex("started_at");
        int terminationCodeIndex = cursor.getColumnIndex("termination_code");
        int syncStatusIndex = cursor.getColumnIndex("sync_status");
        String sessionId = cursor.getString(position);
        String coreSessionId = cursor.getString(coreSessionIdIndex);
        String os = cursor.getString(osIndex);
        String appVersion = cursor.getString(appVersionIndex);
        String uuid = cursor.getString(uuidIndex);
        long duration = cursor.getLong(durationIndex);
        long startMicros = cursor.getLong(startTimestampIndex);
        int terminationCode = cursor.getInt(terminationCodeIndex);
        cursor.getInt(syncStatusIndex);
        // The argument that SessionInsertTask fills with a start nano time is always 0L here. The
        // termination code is passed through from the stored column.
        return new SessionRecord(sessionId, coreSessionId, os, appVersion, uuid, duration, startMicros, 0L, terminationCode);
    }
}
