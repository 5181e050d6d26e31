package app.survey2;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import model.Survey;

import java.util.List;

public class SurveySaveAllTask implements Runnable {
    public final List surveys;

    public SurveySaveAllTask(List surveys) {
        this.surveys = surveys;
    }

    @Override
    public void run() {
        // Same monitor as the delete and counter-update tasks, so batches never interleave with
        // them.
        synchronized (SessionTracker.class) {
            SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
            try {
                // w() opens the transaction, f0() marks it successful, C() ends it
                db.beginTransaction();
                // Every element must be a Survey. Any failed cast or insert skips f0() and rolls
                // back the whole batch. An empty list commits nothing.
                for (Object survey : surveys) {
                    SessionTracker.insertSurvey(db, (Survey) survey);
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                // briefly takes the database lock after the transaction ends
                synchronized (db) {}
            }
        }
    }
}
