/*
 * Builds the SQLite schema for non-fatal errors and bug reports. Every call to createTables drops
 * and rebuilds the two non-fatal tables, so their rows are lost, while bugs_table is only created
 * when it is missing.
 */
package app.nonfatal;

import android.database.sqlite.SQLiteDatabase;

import app.logging.Logger2;

import migration.DatabaseMigration;

public class NonFatalDatabase extends DatabaseMigration {

    public final SQLiteDatabase database;

    public NonFatalDatabase(SQLiteDatabase db) {
        super(db);
        database = db;
    }

    private static final String DROP_TABLE_IF_EXISTS = "DROP TABLE IF EXISTS ";

    /**
     * Drops both tables and then recreates them; any exception is logged here and not rethrown, so
     * createTables still goes on to bugs_table.
     */
    private void createNonFatalTables() {

        try {
            com.instabug.library.internal.storage.a_2.d("non_fatal_state");

            // The child table that references non_fatal is dropped first and then created before
            // the table it references.
            database.execSQL(DROP_TABLE_IF_EXISTS + "non_fatal_occurrence");
            database.execSQL(DROP_TABLE_IF_EXISTS + "non_fatal");

            // create non_fatal_occurrence table
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS non_fatal_occurrence ( " +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "reported_at INTEGER," +
                            "state_file TEXT," +
                            "non_fatal_id INTEGER, " +
                            "CONSTRAINT " +
                            "non_fatal_id, " +
                            "FOREIGN KEY (non_fatal_id) " +
                            "REFERENCES non_fatal" +
                            "(id) " +
                            "ON DELETE CASCADE" +
                            " )");

            // create new non_fatals table
            database.execSQL("CREATE TABLE IF NOT EXISTS non_fatal ( " +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "exception_type TEXT," +
                    "declaring_class TEXT," +
                    "file_name TEXT," +
                    "method_name TEXT," +
                    "message TEXT," +
                    "stackTrace TEXT," +
                    "line_number INTEGER)");
        } catch (Exception e) {
            Logger2.logException(e, e.toString());
        }
    }

    public void createTables() {
        try {
            createNonFatalTables();
            // Because this statement uses IF NOT EXISTS and nothing drops bugs_table, existing bug
            // rows survive repeated calls.
            database.execSQL("CREATE TABLE IF NOT EXISTS bugs_table ( " +
                    "id TEXT PRIMARY KEY," +
                    "temporary_server_token TEXT," +
                    "type TEXT," +
                    "message TEXT," +
                    "state TEXT," +
                    "bug_state TEXT," +
                    "view_hierarchy TEXT," +
                    "categories_list TEXT" +
                    " )");
        } catch (Exception e) {
            Logger2.logException(e, e.toString());
        }
    }
}
