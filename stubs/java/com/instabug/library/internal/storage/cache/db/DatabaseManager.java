// Stand-in for com.instabug.library.internal.storage.cache.db.DatabaseManager (Instabug SDK; not
// served): the one shared handle on the SDK's SQLite database. The app's code may hand in its own
// open helper (init); otherwise the database file "instabug.db" is opened in the context the SDK
// was built with, holding whatever tables the app's code creates in it.
package com.instabug.library.internal.storage.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.instabug.library.Instabug;

public class DatabaseManager {
    public static final String DATABASE_NAME = "instabug.db";

    private static DatabaseManager instance;

    private final SQLiteOpenHelper openHelper;
    private SQLiteDatabaseWrapper database;

    private DatabaseManager(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public static synchronized void init(SQLiteOpenHelper openHelper) {
        if (instance == null) {
            instance = new DatabaseManager(openHelper);
        }
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            Context context = Instabug.getApplicationContext();
            if (context == null) {
                throw new IllegalStateException("DatabaseManager is not initialized, call init(..) method first.");
            }
            instance = new DatabaseManager(new PlainOpenHelper(context));
        }
        return instance;
    }

    /** The open database, opened on first use and kept open. */
    public synchronized SQLiteDatabaseWrapper openDatabase() {
        if (database == null || !database.isOpen()) {
            database = new SQLiteDatabaseWrapper(openHelper.getWritableDatabase());
        }
        return database;
    }

    private static final class PlainOpenHelper extends SQLiteOpenHelper {
        PlainOpenHelper(Context context) {
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
