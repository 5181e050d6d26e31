/*
 * Loads the surveys whose surveyTriggerEvent column equals the value bound in whereArgs, as a Task
 * that returns a List of Survey objects built by SessionTracker.readSurvey. Cursor handling
 * mirrors the repository reads. A null cursor or no rows gives an empty list, and so does any
 * error, after it is logged and reported. The cursor is closed in finally.
 */
package app.survey2;

import android.database.Cursor;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import app.logging.Logger2;
import model.Survey;
import reporting.ErrorReporter;
import app.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class TimeTriggeredSurveysTask implements Task {
    @Override
    public Object run() {
        // Unlike the write tasks, this read takes no SessionTracker class lock.
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        Cursor cursor = null;
        try {
            final String whereClause = "surveyTriggerEvent=?";
            String[] whereArgs = new String[]{""};
            // A null column list selects every column, which readSurvey then reads from each row.
            cursor = db.query("surveys_table", null, whereClause, whereArgs, null, null, null);

            if (cursor == null || (!cursor.moveToFirst() && !cursor.isClosed())) {
                return new ArrayList<>();
            }

            List<Survey> surveys = new ArrayList<>();
            // The first row was already selected by moveToFirst, so reading starts before any
            // moveToNext call.
            do {
                Survey survey = SessionTracker.readSurvey(cursor);
                surveys.add(survey);
            } while (cursor.moveToNext());

            Logger2.info("SurveysDbHelper", surveys.size() + " surveys are not answered, have been retrieved from surveys_table");
            return surveys;
        } catch (final Exception e) {
            Logger2.error("SurveysDbHelper", " retrieve time triggered surveys failed: ", e);
            ErrorReporter.report(e, " retrieve time triggered surveys failed: " + e.getMessage());
            return new ArrayList<>();
        } finally {
            // cursor is still null if the query threw, hence the check before closing it.
            if (cursor != null) {
                cursor.close();
            }
            // briefly takes the database lock once the query is done
            synchronized (db) {}
        }
    }
}
