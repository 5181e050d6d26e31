/*
 * Empties the SDK's local stores. Seven tables are wiped with DELETE statements while holding a
 * lock on DatabaseManager.class, and bugs_table is then cleared through StorageDatabaseManager
 * outside that lock.
 */
package app.instabug.tasks;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import app.storage.StorageDatabaseManager;

public class ClearLocalDataTask implements Runnable {

    @Override
    public void run() {
        // Holding the class lock keeps the seven deletes from interleaving with other code that
        // synchronizes on the same class.
        synchronized (DatabaseManager.class) {
            SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
            db.execSQL("DELETE FROM network_logs");
            db.execSQL("DELETE FROM instabug_logs");
            db.execSQL("DELETE FROM sdk_event");
            db.execSQL("DELETE FROM sdk_api");
            db.execSQL("DELETE FROM attachments");
            db.execSQL("DELETE FROM crashes_table");
            db.execSQL("DELETE FROM experiments_table");
        }
        StorageDatabaseManager.getInstance().delete("bugs_table", null, null);
    }
}
