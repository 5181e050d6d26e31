/*
 * Deletes one user attribute for the current user. run() passes the key through a BundleBuilder
 * holder and drops it when UserAttributeStore.checkKey returns 1. Otherwise it deletes the row
 * matching that key and the uuid from UserManager inside a transaction. All database work happens
 * under a lock on UserAttributesDbHelper.class.
 */
package app.instabug.tasks;

import app.common.BundleBuilder;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import users.UserManager;
import app.userattributes.UserAttributeStore;
import app.userattributes.UserAttributesDbHelper;

public class DeleteUserAttributeTask implements Runnable {

    public final String key;

    public DeleteUserAttributeTask(String key) {
        this.key = key;
    }

    @Override
    public void run() {
        String attributeKey = this.key;
        BundleBuilder holder = new BundleBuilder(attributeKey);
        String filteredKey = (String) holder.value;
        // Keys rejected by the filter are dropped
        if (UserAttributeStore.checkKey(filteredKey) == 1) {
            filteredKey = null;
        }
        holder.value = filteredKey;
        if (filteredKey != null) {
            String uuid = UserManager.getUserUuid();
            synchronized (UserAttributesDbHelper.class) {
                SQLiteDatabaseWrapper db = UserAttributesDbHelper.openDatabase();
                // The two values bind in order to the two placeholders, so only this user's row
                // for the key is removed; rows with the same key under other uuids stay.
                String[] whereArgs = {filteredKey, uuid};
                // db.setTransactionSuccessful() runs only if the delete succeeds; db.endTransaction() runs in finally even when it
                // throws.
                db.beginTransaction();
                try {
                    db.delete("user_attributes_table", "key = ? AND uuid =?", whereArgs);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                    synchronized (db) {}
                }
            }
        }
    }
}
