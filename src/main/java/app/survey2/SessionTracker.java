package app.survey2;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import app.json.GsonHolder;
import model.Survey;

/**
 * Keeps surveys in surveys_table of the SDK's database: a row holds the survey as JSON beside the
 * columns the tasks of this package look it up by (survey_id, surveyState, surveyTriggerEvent) and
 * its session counter. Writes hold the lock on this class.
 */
public final class SessionTracker {

    private SessionTracker() {
    }

    public static void createTable(SQLiteDatabaseWrapper db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS surveys_table ( survey_id INTEGER PRIMARY KEY,"
                + "survey TEXT,sessionCounter INTEGER,surveyState TEXT,surveyTriggerEvent TEXT )");
    }

    /**
     * The stored survey, or null when there is none with this id.
     */
    public static Survey getSurveyById(long id) {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        createTable(db);
        Cursor cursor = db.query("surveys_table", null, "survey_id=? ",
                new String[]{String.valueOf(id)}, null, null, null);
        try {
            return cursor.moveToFirst() ? readSurvey(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public static void updateSessionCounter(Survey survey) {
        new SessionCounterUpdateTask(survey).run();
    }

    /**
     * The survey of the cursor's current row, with the counter and state its columns hold.
     */
    public static Survey readSurvey(Cursor cursor) {
        Survey survey = GsonHolder.getGson().fromJson(
                cursor.getString(cursor.getColumnIndexOrThrow("survey")), Survey.class);
        survey.sessionCounter = cursor.getInt(cursor.getColumnIndexOrThrow("sessionCounter"));
        survey.surveyState = cursor.getString(cursor.getColumnIndexOrThrow("surveyState"));
        return survey;
    }

    /**
     * Adds the survey, or replaces the stored one with its id.
     */
    public static void insertSurvey(SQLiteDatabaseWrapper db, Survey survey) {
        createTable(db);
        ContentValues values = new ContentValues();
        values.put("survey_id", survey.id);
        values.put("survey", GsonHolder.getGson().toJson(survey));
        values.put("sessionCounter", survey.sessionCounter);
        values.put("surveyState", survey.surveyState);
        values.put("surveyTriggerEvent", survey.triggerEvent);
        db.insertWithOnConflict("surveys_table", null, values,
                android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE);
    }
}
