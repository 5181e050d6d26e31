package app.instabug.tasks;

import app.database.DatabaseManager;
import app.storage.StorageDatabaseManager;

public class ClearLocalDataTask implements Runnable {

    @Override
    public void run() {
        // Locking on DatabaseManager.class keeps these seven deletes from interleaving with other
        // code holding that lock.
        synchronized (DatabaseManager.class) {
            androidx.fragment.app.g0_2 db = DatabaseManager.getInstance().openDatabase();
            db.D("DELETE FROM network_logs");
            db.D("DELETE FROM instabug_logs");
            db.D("DELETE FROM sdk_event");
            db.D("DELETE FROM sdk_api");
            db.D("DELETE FROM attachments");
            db.D("DELETE FROM crashes_table");
            db.D("DELETE FROM experiments_table");
        }
        // bugs_table is cleared through another manager, outside the lock.
        StorageDatabaseManager.getInstance().delete("bugs_table", null, null);
    }
}
