/*
 * Holds the shared pieces for uploading session batches: a SyncConfig built from the Android
 * context, whose context SyncRetryCallback uses to check connectivity, and a NetworkManager
 * through which SessionsSyncTask and SyncRetryCallback send requests.
 */
package session.sync;

import a5.SyncConfig;

import android.content.Context;

import cg.BaseRequest;

import com.instabug.library.model.session.SessionsBatchDTO;
import com.instabug.library.networkv2.NetworkManager;

/**
 * Request and response API contract for:
 * Batch sync for sessions.
 */

public class SessionSyncService extends BaseRequest<SessionsBatchDTO, Void> {

    public static SessionSyncService instance;

    public final SyncConfig requestQueue;
    public final NetworkManager networkManager = new NetworkManager();

    public SessionSyncService(Context context) {
        requestQueue = new SyncConfig(context, 2);
    }

}
