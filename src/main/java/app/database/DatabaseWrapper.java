package app.database;

import android.database.sqlite.SQLiteDatabase;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

/**
 * The bug-reporting SDK's database as its own stores use it (queries, inserts, deletes inside
 * transactions).
 */
public final class DatabaseWrapper extends SQLiteDatabaseWrapper {
    public DatabaseWrapper(SQLiteDatabase database) {
        super(database);
    }
}
