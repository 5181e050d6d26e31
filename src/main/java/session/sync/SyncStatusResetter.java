package session.sync;

import android.content.ContentValues;

import androidx.fragment.app.DatabaseWrapper;

import pg.DatabaseManager;

public class SyncStatusResetter {
    /**
     * Moves every session with sync status 0 to sync status 1.
     */
    public void resetSyncStatus() {
        DatabaseWrapper database = DatabaseManager.getInstance().getDatabase();
        ContentValues values = new ContentValues();
        values.put("sync_status", Integer.valueOf(1));
        try {
            database.beginTransaction();
            // Only rows at 0 change. Rows already marked 2 after a successful sync keep their
            // status.
            database.update("session_table", values, "sync_status = ? ",
                    new String[]{String.valueOf(0)});
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            synchronized (database) {}
        }
    }
}
