/*
 * Runs one transactional update over session_table that moves sync_status from 0 to 1. Rows with
 * any other status are left alone.
 */
package session.sync;

import android.content.ContentValues;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;

public class SyncStatusResetter {
    /**
     * Moves every session with sync status 0 to sync status 1.
     */
    public void resetSyncStatus() {
        SQLiteDatabaseWrapper database = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("sync_status", Integer.valueOf(1));
        try {
            database.beginTransaction();
            // The 0 is passed as the string "0" because selection arguments are bound as strings.
            // Rows at status 2, which SessionsSyncTask sets after an upload, are not matched.
            database.update("session_table", values, "sync_status = ? ",
                    new String[]{String.valueOf(0)});
            database.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful, for example when update throws, endTransaction
            // rolls the change back.
            database.endTransaction();
            synchronized (database) {}
        }
    }
}
