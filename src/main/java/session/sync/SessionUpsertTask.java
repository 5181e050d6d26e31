/*
 * Writes one session into session_table inside a single transaction. It first tries an insert,
 * falls back to an update keyed by session_id, and then signals completion to the listener passed
 * to execute.
 */
package session.sync;

import android.content.ContentValues;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import com.instabug.library.model.session.SessionLocalEntity;
import com.instabug.library.model.session.SessionMapper;

import dt.Completion;

import pg.DatabaseManager;

import ts.IndexedObserver;
import ts.LegalDocument;

public class SessionUpsertTask implements ts.IndexedObserver {
    public final SessionLocalEntity entity;


    public SessionUpsertTask(SessionLocalEntity entity) {
        this.entity = entity;
    }

    /**
     * The listener is cast to Completion.Listener, so callers must pass that type or a
     * ClassCastException follows. complete() is reached only when the database steps throw
     * nothing.
     */
    @Override
    public void execute(LegalDocument completionListener) {

        ContentValues values = SessionMapper.toContentValues(entity);
        SQLiteDatabaseWrapper database = DatabaseManager.getInstance().getDatabase();
        try {
            database.beginTransaction();
            long inserted = database.insert("session_table", null, values);
            // An insert result of -1 is treated as a failed insert. The same values then overwrite
            // the row whose session_id matches entity.getId().
            if (inserted == -1L) {
                // insert failed
                database.update("session_table", values, "session_id = ? ", new String[]{String.valueOf(entity.getId())});
            }
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran first, so an exception
            // from insert or update rolls the write back.
            database.endTransaction();
            synchronized (database) {}
        }

        ((Completion.Listener) completionListener).complete();
    }
}
