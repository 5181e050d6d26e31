/*
 * Turns user attribute records into column-to-value maps and writes them to the user attributes
 * table. It writes either a batch of upserts or an update of one row matched by key and uuid. Both
 * paths build their values through toContentValues, so the column names live in one place.
 * insertAll takes a lock on the helper class and puts the whole batch in one transaction; update
 * takes neither.
 */
package app.userattributes;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import java.util.List;

import app.model.ReportConfig;

/**
 * Writes user attribute rows (ReportConfig: key, value, uuid, isAnonymous, type).
 */
public final class UserAttributesRepository {

    private UserAttributesRepository() {
    }

    public static ContentValues toContentValues(ReportConfig attribute) {
        ContentValues values = new ContentValues();
        values.put("key", attribute.key);
        values.put("value", attribute.value);
        values.put("uuid", attribute.uuid);
        // SQLite has no boolean column type, so the flag is stored as 1 or 0.
        values.put("is_anonymous", attribute.isAnonymous ? 1 : 0);
        values.put("type", attribute.type);
        return values;
    }

    /** Inserts each attribute, replacing a row with the same key and uuid. */
    public static void insertAll(List<ReportConfig> attributes) {
        // The lock is the helper's class object, so any other code that synchronizes on it waits
        // for the batch to finish; update does not take this lock.
        synchronized (UserAttributesDbHelper.class) {
            SQLiteDatabaseWrapper db = UserAttributesDbHelper.openDatabase();
            db.beginTransaction();
            try {
                for (ReportConfig attribute : attributes) {
                    // A row that breaks a uniqueness constraint is replaced instead of aborting
                    // the batch.
                    db.insertWithOnConflict(UserAttributesDbHelper.TABLE_NAME, null, toContentValues(attribute), SQLiteDatabase.CONFLICT_REPLACE);
                }
                db.setTransactionSuccessful();
            } finally {
                // If any insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls back every row of the batch.
                db.endTransaction();
            }
        }
    }

    /** Updates the row with the attribute's key and uuid. */
    public static void update(ReportConfig attribute) {
        SQLiteDatabaseWrapper db = UserAttributesDbHelper.openDatabase();
        // When no row has this key and uuid, nothing is changed and nothing is inserted.
        db.update(UserAttributesDbHelper.TABLE_NAME, toContentValues(attribute), "key = ? AND uuid = ?",
                new String[]{attribute.key, attribute.uuid});
    }
}
