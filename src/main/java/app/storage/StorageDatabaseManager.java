package app.storage;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;

/**
 * Deletes rows of the SDK's database on behalf of callers that don't hold its lock.
 */
public final class StorageDatabaseManager {

    private static StorageDatabaseManager instance;

    public static synchronized StorageDatabaseManager getInstance() {
        if (instance == null) {
            instance = new StorageDatabaseManager();
        }
        return instance;
    }

    /**
     * Deletes the rows of the table that match the where clause (all rows when it is null).
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        return DatabaseManager.getInstance().openDatabase().delete(table, whereClause, whereArgs);
    }
}
