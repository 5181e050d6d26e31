/*
 * Replaces the uuid of every session_table row whose uuid equals whereUuid with the new uuid. It
 * does this in one transaction and then signals completion through the listener.
 */
package session.sync;

import android.content.ContentValues;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import dt.Completion;

import pg.DatabaseManager;

import ts.IndexedObserver;
import ts.LegalDocument;

public class SessionUuidUpdateTask implements ts.IndexedObserver {

    public final String uuid;
    public final String whereUuid;

    /**
     * The first argument is the new value and the second is the existing uuid to match, so
     * swapping them would rewrite the wrong rows.
     */
    public SessionUuidUpdateTask(String uuid, String whereUud) {
        this.uuid = uuid;
        this.whereUuid = whereUud;
    }

    /**
     * As in SessionUpsertTask, the listener must be a Completion.Listener for the cast below to
     * succeed.
     */
    @Override
    public void execute(LegalDocument completionListener) {
        SQLiteDatabaseWrapper database = DatabaseManager.getInstance().getDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("uuid", uuid);
        String[] whereArgs = {whereUuid};
        try {
            database.beginTransaction();
            // If no row holds the old uuid, nothing changes and the task still completes normally.
            database.update("session_table", contentValues, "uuid = ? ", whereArgs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            synchronized (database) {}
        }

        ((Completion.Listener) completionListener).complete();
    }
}
