/*
 * Reads all attribute rows stored for the current user uuid into a HashMap of key to value, under
 * the same class lock that the attribute writers use.
 */
package app.userattributes;

import android.database.Cursor;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import java.util.HashMap;

import users.UserManager;

/**
 * The current user's attributes as a key/value map.
 */
public final class AttributeMaps {

    private AttributeMaps() {
    }

    public static HashMap<String, String> getAttributes() {
        HashMap<String, String> attributes = new HashMap<>();
        synchronized (UserAttributesDbHelper.class) {
            SQLiteDatabaseWrapper db = UserAttributesDbHelper.openDatabase();
            Cursor cursor = db.query(UserAttributesDbHelper.TABLE_NAME, new String[]{"key", "value"}, "uuid = ?",
                    new String[]{UserManager.getUserUuid()}, null, null, null);
            // If the query yields no cursor or no rows, the empty map is returned.
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        // The table's primary key is key plus uuid, so each key appears once for
                        // this uuid and no entry is overwritten; a null value is kept as null.
                        attributes.put(cursor.getString(0), cursor.getString(1));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return attributes;
    }
}
