/*
 * Stores the attribute list that arrives after a successful sync. It stamps each item with this
 * callback's uuid and type 1, deletes the older type-1 rows for the current uuid under a
 * class-level lock, and then inserts the new rows. Failures are only reported.
 */
package app.attributes;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import app.model.ReportConfig;
import database.DatabaseManager;
import logging.ErrorReporter;
import network.RequestManager;
import storage.UserAttributesStore;
import user.LocaleProvider;

import java.util.ArrayList;
import java.util.List;

public class AttributesSaveCallback implements RequestManager.Callback {

    public final AttributesRepository repository;
    public final String uuid;

    public AttributesSaveCallback(AttributesRepository repository, String uuid) {
        this.repository = repository;
        this.uuid = uuid;
    }

    @Override
    public void onSuccess(Object response) {
        // A null response does nothing at all, while an empty list still deletes the old rows and
        // then inserts nothing.
        List<ReportConfig> configs = (List<ReportConfig>) response;
        if (configs != null) {
            // copy received attributes with this uuid and type 1
            ArrayList<ReportConfig> syncedConfigs = new ArrayList<>();
            for (ReportConfig config : configs) {
                syncedConfigs.add(new ReportConfig(config.key, config.value, uuid, false, 1, null));
            }

            // 1. clear previously saved synced attributes from db
            String currentUuid = LocaleProvider.getUuid();
            // Locking on UserAttributesStore.class makes this delete wait for any other code that
            // locks on the same class; the insert below runs after the lock is released.
            synchronized (UserAttributesStore.class) {
                SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
                // The rows to delete are matched by type 1 and by the uuid LocaleProvider reports
                // at this moment, not by the uuid field, which is only used to stamp the new rows.
                String[] whereArgs = {String.valueOf(1), currentUuid};
                db.w();
                try {
                    db.B("user_attributes_table", "type = ? AND uuid =?", whereArgs);
                    db.f0();
                } finally {
                    db.C();
                    // waits for any other holder of the database lock
                    synchronized (db) {
                    }
                }
            }

            // 2. persist refreshed attributes to db
            UserAttributesStore.insertAll(syncedConfigs);
        }
    }

    @Override
    public void onFailure(Object response) {
        Throwable error = (Throwable) response;
        // The error is passed along with a fixed message prefix and the repository tag.
        ErrorReporter.report(error, new StringBuilder("Syncing user attributes got error: "), "AttributesRepository", error);
    }
}
