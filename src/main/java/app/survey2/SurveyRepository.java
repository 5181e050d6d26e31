/*
 * Static entry points to the survey table that pass their work to the shared executor pool. It
 * offers a fire-and-forget session counter update and two reads: one loads the READY_TO_SEND
 * surveys, the other loads every survey. Each read builds a Task that opens the database, turns
 * each cursor row into a Survey through SessionTracker.readSurvey, and closes the cursor in
 * finally. Failures are logged and reported, and the caller then gets an empty list instead of
 * null or an exception.
 */
package app.survey2;

import android.database.Cursor;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import app.executor.AppExecutors;
import app.executor.ExecutorPool;
import app.logging.Logger2;
import model.Survey;
import reporting.ErrorReporter;
import app.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class SurveyRepository {

    /**
     * Hands SessionTracker.updateSessionCounter to pool.executor and returns nothing, so the
     * caller gets no result or failure back from the write.
     */
    public static void updateSessionCounterAsync(final Survey survey) {
        ExecutorPool pool = AppExecutors.getExecutorPool();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                SessionTracker.updateSessionCounter(survey);
            }
        };
        pool.executor.execute(runnable);
    }

    public static List<Survey> getReadyToSendSurveys() {
        ExecutorPool executor = AppExecutors.getExecutorPool();
        Task task = new Task() {
            @Override
            public Object run() {
                SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
                Cursor cursor = null;
                try {
                    final String whereClause = "surveyState=? ";
                    String[] whereArgs = new String[]{"READY_TO_SEND"};
                    cursor = db.query("surveys_table", null, whereClause, whereArgs, null, null, null);

                    // A null cursor, or an open cursor with no rows, returns an empty list before
                    // any row is read.
                    if (cursor == null || (!cursor.moveToFirst() && !cursor.isClosed())) {
                        return new ArrayList<>();
                    }

                    List<Survey> surveys = new ArrayList<>();
                    // do-while reads the row that moveToFirst already selected, then keeps going
                    // until moveToNext reports no further row.
                    do {
                        Survey survey = SessionTracker.readSurvey(cursor);
                        surveys.add(survey);
                    } while (cursor.moveToNext());

                    Logger2.info("SurveysDbHelper", surveys.size() + " surveys are ready to be send, have been retrieved from surveys_table");
                    return surveys;
                } catch (final Exception e) {
                    Logger2.error("SurveysDbHelper", " retrieve ready to be send surveys failed: ", e);
                    ErrorReporter.report(e, " retrieve ready to be send surveys failed: " + e.getMessage());
                    return new ArrayList<>();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    // briefly takes the database lock once the query is done
                    synchronized (db) {}
                }
            }
        };

        // The task's result comes back from runBlocking as a raw List; null is replaced with an
        // empty list, so this method never returns null.
        List list = (List) executor.runBlocking(task);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public static List<Survey> getAllSurveys() {
        ExecutorPool executor = AppExecutors.getExecutorPool();
        Task task = new Task() {
            @Override
            public Object run() {
                SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
                Cursor cursor = null;
                try {
                    // Null selection and selection args read every row of surveys_table.
                    cursor = db.query("surveys_table", null, null, null, null, null, null);
                    if (cursor == null || (!cursor.moveToFirst() && !cursor.isClosed())) {
                        return new ArrayList<>();
                    }

                    List<Survey> surveys = new ArrayList<>();
                    do {
                        Survey survey = SessionTracker.readSurvey(cursor);
                        surveys.add(survey);
                    } while (cursor.moveToNext());

                    Logger2.info("SurveysDbHelper", surveys.size() + " surveys have been retrieved from surveys_table");
                    return surveys;
                } catch (final Exception e) {
                    Logger2.error("SurveysDbHelper", " retrieve surveys failed: ", e);
                    ErrorReporter.report(e, " retrieve surveys failed: " + e.getMessage());
                    return new ArrayList<>();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                    // briefly takes the database lock once the query is done
                    synchronized (db) {}
                }
            }
        };

        // Same null guard as getReadyToSendSurveys, so both an empty table and a failed read give
        // the caller an empty list.
        List list = (List) executor.runBlocking(task);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }
}
