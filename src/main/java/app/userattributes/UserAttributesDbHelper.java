package app.userattributes;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

/**
 * The table of user attributes in the SDK's database: one row per key and user uuid (and the
 * table of users, with when each was last seen). Writers lock on this class.
 */
public final class UserAttributesDbHelper {

    public static final String TABLE_NAME = "user_attributes_table";

    private UserAttributesDbHelper() {
    }

    /**
     * The SDK's database with the table in place.
     */
    public static synchronized SQLiteDatabaseWrapper openDatabase() {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (key TEXT NOT NULL, value TEXT, uuid TEXT NOT NULL, "
                + "type INTEGER DEFAULT 0, is_anonymous INTEGER DEFAULT 0, PRIMARY KEY (key, uuid))");
        db.execSQL("CREATE TABLE IF NOT EXISTS user (uuid TEXT PRIMARY KEY, last_seen INTEGER)");
        return db;
    }
}
