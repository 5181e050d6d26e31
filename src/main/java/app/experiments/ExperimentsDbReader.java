/*
 * Reads every row of experiments_table and returns its experiment column as a list of strings in
 * cursor order. The DatabaseManager instance is fetched while holding the ExperimentsStorage class
 * lock, then the database is opened and queried for all columns. A null cursor, any Exception or
 * an OutOfMemoryError yields null, and errors are also logged and reported.
 */
package app.experiments;

import android.database.Cursor;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;

import app.errors.ErrorReporter;

import app.experiments.storage.ExperimentsStorage;

import app.logging.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * An {@link ExperimentsReader} that reads experiments from the database
 */
public class ExperimentsDbReader implements ExperimentsReader {

    @Override
    public List<String> getExperiments() {
        // getting the database
        final DatabaseManager databaseManager;
        synchronized (ExperimentsStorage.class) {
            databaseManager = DatabaseManager.getInstance();
        }
        SQLiteDatabaseWrapper database = databaseManager.openDatabase();
        Cursor experimentsCursor = null;
        String errorMessage = "Error while getting experiments: ";
        try {
            experimentsCursor = database.query(
                    "experiments_table",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
            );

            // A null cursor returns null, which differs from the empty list returned when the
            // table has no rows.
            if (experimentsCursor == null) {
                // acquire and release the database lock
                synchronized (database) {
                }
                return null;
            }
            final List<String> experiments = new ArrayList<>();
            String experiment;
            if (experimentsCursor.moveToFirst()) {
                do {
                    experiment = experimentsCursor.getString(experimentsCursor.getColumnIndex(
                            "experiment"
                    ));
                    experiments.add(experiment);
                } while (experimentsCursor.moveToNext());
            }

            experimentsCursor.close();
            // acquire and release the database lock
            synchronized (database) {
            }

            return experiments;
        } catch (Exception | OutOfMemoryError e) {
            Logger2.logThrowable(e, errorMessage + e.getMessage());
            ErrorReporter.reportError(e, errorMessage + e.getMessage());
        } finally {
            // This close also covers the path where reading a row throws before the explicit close
            // above runs.
            if (experimentsCursor != null) {
                experimentsCursor.close();
            }
        }

        return null;
    }
}
