package app.database;

import app.userattributes.UserAttributesDbHelper;

/**
 * Opens the bug-reporting SDK's database with the tables its stores use (user attributes, users).
 */
public final class DatabaseManager {

    private static DatabaseManager instance;

    private DatabaseManager() {
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    public synchronized DatabaseWrapper openDatabase() {
        // Creates the tables on first use; the SDK's shared handle stays open.
        return new DatabaseWrapper(UserAttributesDbHelper.openDatabase().getDatabase());
    }
}
