/*
 * Writes one survey's in-memory sessionCounter back to its surveys_table row, matched by
 * survey_id, inside a single database transaction.
 */
package app.survey2;

import android.content.ContentValues;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import app.logging.Logger2;
import model.Survey;

public class SessionCounterUpdateTask implements Runnable {
    public final Survey survey;

    public SessionCounterUpdateTask(Survey survey) {
        this.survey = survey;
    }

    @Override
    public void run() {
        // Holding the SessionTracker class lock makes this write wait for the delete and save-all
        // tasks, which lock the same class.
        synchronized (SessionTracker.class) {
            SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
            String id = String.valueOf(survey.id);
            final String whereClause = "survey_id=? ";
            String[] whereArgs = new String[]{id};

            try {
                // w() opens the transaction, f0() marks it successful, C() ends it
                db.beginTransaction();

                ContentValues values = new ContentValues();
                // Only the sessionCounter column changes. If no row has this id, the update
                // changes nothing, and the success log below still runs.
                values.put("sessionCounter", Integer.valueOf(survey.sessionCounter));
                db.update("surveys_table", values, whereClause, whereArgs);

                db.setTransactionSuccessful();
                Logger2.info(SessionTracker.class, "survey id: " + survey.id + " sessions count has been updated to " + survey.sessionCounter + " in  surveys_table");
            } finally {
                // endTransaction is in finally, so a throwing update still ends the transaction
                // that this task opened.
                db.endTransaction();
                // briefly takes the database lock after the transaction ends
                synchronized (db) {}
            }
        }
    }
}
