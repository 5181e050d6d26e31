/*
 * Uploads one batch of sessions and cleans up the local rows once the upload succeeds. run()
 * collects the batch's session IDs, builds a request from the batch's JSON and sends it through
 * the service's NetworkManager. The send is wrapped in a SyncRetryCallback allowing 3 retries. On
 * success the inner callback sets sync_status to 2 for each sent ID and then deletes those rows.
 * On a final failure it only reports the error, so the rows stay in the table.
 */
package session.sync;

import android.content.ContentValues;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionsBatchDTO;
import com.instabug.library.networkv2.RequestResponse;

import app.logging.Logger2;

import kf.ErrorReporter;

import pg.DatabaseManager;

import java.util.List;

public class SessionsSyncTask implements Runnable {

    public final SessionsBatchDTO batch;
    public final ContextWrapper2 manager;


    public SessionsSyncTask(ContextWrapper2 manager, SessionsBatchDTO batch) {
        this.manager = manager;
        this.batch = batch;
    }


    @Override
    public void run() {
        // The IDs are fixed before sending, so the success handler touches exactly the rows that
        // went out in this batch.
        List<String> sessionIds = SessionMapper.toIDs(batch);
        SessionSyncService service = manager.syncService;
        ph.Request.Callback<RequestResponse, Throwable> callback = new ph.Request.Callback<RequestResponse, Throwable>() {
            @Override
            public void onSuccess(RequestResponse requestResponse) {
                Logger2.e("SessionsSyncManager", "Synced a batch of " + batch.getSessions().size() + " session/s.");
                // mark the sent sessions as synced, then remove them
                for (String sessionId : sessionIds) {
                    SQLiteDatabaseWrapper database = DatabaseManager.getInstance().getDatabase();
                    ContentValues values = new ContentValues();
                    values.put("sync_status", Integer.valueOf(2));
                    try {
                        // Each update and each delete runs on its own, outside a transaction, so
                        // an exception midway leaves the earlier IDs already changed.
                        database.update("session_table", values, "session_id = ? ", new String[]{sessionId});
                    } finally {
                        synchronized (database) {}
                    }
                }
                for (String sessionId : sessionIds) {
                    SQLiteDatabaseWrapper database = DatabaseManager.getInstance().getDatabase();
                    String[] whereArgs = {sessionId};
                    try {
                        database.delete("session_table", "session_id = ? ", whereArgs);
                    } finally {
                        synchronized (database) {}
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // This runs only after SyncRetryCallback gives up, either because the device is
                // offline or because the retries are spent.
                ErrorReporter.reportError(throwable, "Error: " + throwable.getMessage() + " while syncing sessions");
            }
        };


        ph.Request request = SessionMapper.toRequest(SessionMapper.toJson(batch));
        // Errors reach the retry wrapper first, and only successes or exhausted retries get
        // through to the callback above.
        service.networkManager.doRequestOnSameThread(1, request, new SyncRetryCallback(service, callback, 3, batch));
    }
}
