package app.userattributes;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import users.UserManager;

/**
 * Stores the attributes the app sets on the reported user (key/value), for the current user
 * uuid.
 */
public final class UserAttributeStore {

    /** Longest key accepted. */
    public static final int MAX_KEY_LENGTH = 90;

    private UserAttributeStore() {
    }

    /**
     * 0 when the key may be stored, 1 when it is rejected (null, blank or too long).
     */
    public static int checkKey(String key) {
        if (key == null || key.trim().isEmpty() || key.length() > MAX_KEY_LENGTH) {
            return 1;
        }
        return 0;
    }

    /**
     * Inserts or replaces the attribute of the current user.
     */
    public static void insert(String key, String value) {
        synchronized (UserAttributesDbHelper.class) {
            SQLiteDatabaseWrapper db = UserAttributesDbHelper.openDatabase();
            ContentValues values = new ContentValues();
            values.put("key", key);
            values.put("value", value);
            values.put("uuid", UserManager.getUserUuid());
            values.put("type", 0);
            values.put("is_anonymous", UserManager.isLoggedIn() ? 0 : 1);
            db.beginTransaction();
            try {
                db.insertWithOnConflict(UserAttributesDbHelper.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}
