/*
 * Declares session storage operations: begin, end and roll back a transaction, look up a session
 * by id, clear all sessions, and update single fields of one session, with each new value passed
 * as an int.
 */
package app.session;

import records.SessionRecord;

public interface SessionDao {
    void beginTransaction();

    void endTransaction();

    void rollbackTransaction();

    SessionRecord findSession(String sessionId);

    void clearSessions();

    void updateSyncStatus(String id, int synced);

    void updateDuration(String sessionId, int duration);

    void updateTerminationCode(String sessionId, int code);

    void updateStartedAt(String sessionId, int timestamp);

    void updateAppVersion(String sessionId, int version);

    void updateOs(String sessionId, int os);

    void updateUuid(String sessionId, int uuid);
}
