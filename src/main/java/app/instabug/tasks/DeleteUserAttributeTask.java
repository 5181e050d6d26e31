package app.instabug.tasks;

import app.common.BundleBuilder;
import app.database.DatabaseManager;
import app.identity.LocaleProvider;
import app.userattributes.UserAttributeStore;
import app.userattributes.UserAttributesDbHelper;

/**
 * Deletes the user attribute row matching the key and the current user's uuid.
 */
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
            // Only the current user's row is removed; the same key under other uuids stays.
            String uuid = LocaleProvider.getUserUuid();
            // Locking on UserAttributesDbHelper.class serializes this delete with other code using
            // that lock.
            synchronized (UserAttributesDbHelper.class) {
                androidx.fragment.app.g0_2 db = DatabaseManager.getInstance().openDatabase();
                String[] whereArgs = {filteredKey, uuid};
                // db.f0() runs only if the delete succeeds; db.C() runs in finally even when it
                // throws.
                db.w();
                try {
                    db.B("user_attributes_table", "key = ? AND uuid =?", whereArgs);
                    db.f0();
                } finally {
                    db.C();
                    synchronized (db) {}
                }
            }
        }
    }
}
