/*
 * Deletes the surveys_table rows whose survey_id matches the given id, in one transaction, while
 * holding the SessionTracker class lock that the other survey write tasks also take.
 */
package app.survey2;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;

public class SurveyDeleteTask implements Runnable {
    public final long surveyId;

    public SurveyDeleteTask(long surveyId) {
        this.surveyId = surveyId;
    }

    @Override
    public void run() {
        synchronized (SessionTracker.class) {
            SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
            String id = String.valueOf(surveyId);
            final String whereClause = "survey_id=? ";
            String[] whereArgs = new String[]{id};

            // w() opens the transaction, f0() marks it successful, C() ends it
            db.beginTransaction();
            // beginTransaction sits before the try, so if it throws, the finally block never calls
            // endTransaction on a transaction that was never opened.
            try {
                // An id with no matching row deletes zero rows and is not treated as an error.
                db.delete("surveys_table", whereClause, whereArgs);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                // briefly takes the database lock after the transaction ends
                synchronized (db) {}
            }
        }
    }
}
