/*
 * Caps two log tables. First, while holding the NetworkLogDbHelper class lock, it deletes
 * network_logs rows beyond the 100 newest by date. If the database reports it is full, the table
 * is dropped and rebuilt empty instead. Next it flushes pending SDK logs and deletes instabug_logs
 * rows outside the 1000 newest log_date values. Failures in that second step are reported to
 * ErrorReporter and are not rethrown.
 */
package app.instabug.tasks;

import android.database.sqlite.SQLiteFullException;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import errors.ErrorReporter;
import app.logging.Logger2;
import logs.LogDbHelper;
import logs.NetworkLogDbHelper;
import logs.SdkLog;
import reactive.ValueHolder;

import java.util.List;

public class LogTrimTask implements Runnable {
    @Override
    public void run() {

        synchronized (NetworkLogDbHelper.class) {
            Logger2.verbose("InstabugNetworkLogDbHelper", "trim");
            SQLiteDatabaseWrapper database = DatabaseManager.getInstance().openDatabase();
            try {
                long count = database.queryNumEntries("network_logs");
                // Trimming starts only above 100 rows. With 130 rows, OFFSET 100 with LIMIT -1
                // selects the 30 oldest dates, and those rows are deleted.
                if (count > 100) {
                    database.execSQL("DELETE FROM network_logs WHERE date IN (SELECT date FROM network_logs ORDER BY date DESC LIMIT -1 OFFSET 100)");
                }
            } catch (SQLiteFullException e) {
                database.execSQL("DROP TABLE IF EXISTS network_logs");
                database.execSQL("CREATE TABLE IF NOT EXISTS network_logs (_id INTEGER PRIMARY KEY,url TEXT,request TEXT,method TEXT,response TEXT,status INTEGER,headers TEXT,response_headers TEXT,date TEXT,response_time INTEGER )");
                Logger2.exception(NetworkLogDbHelper.class, e.getMessage(), e);
            } finally {
                // Passes through the database lock once the work is done
                synchronized (database) {
                }
            }
        }

        ValueHolder<List<SdkLog.Entry>> list = LogDbHelper.pendingLogs;
        Logger2.verbose("InstabugLogDbHelper", "trim");
        // Pending entries are flushed before the trim so that freshly buffered logs fall under the
        // same 1000-row cap.
        LogDbHelper.flushPendingLogs();
        SQLiteDatabaseWrapper logDatabase = DatabaseManager.getInstance().openDatabase();
        logDatabase.w();
        try {
            // Rows survive only if their log_date is among the 1000 most recent values; older rows
            // are deleted.
            logDatabase.D("DELETE FROM instabug_logs WHERE log_date NOT IN ( SELECT log_date FROM instabug_logs WHERE log_date ORDER BY log_date DESC LIMIT 1000 )");
            logDatabase.f0();
        } catch (Exception e2) {
            // An exception with no message is still reported below but skips the local exception
            // log.
            if (e2.getMessage() != null) {
                Logger2.exception("InstabugLogDbHelper", e2.getMessage(), e2);
            }
            ErrorReporter.report(e2, "Couldn't trim SDK logs due to: " + e2.getMessage());
        } finally {
            // Runs after both success and failure.
            logDatabase.C();
            synchronized (logDatabase) {
            }
        }
    }
}
