/*
 * Wraps a session-batch callback with retries. Successes pass straight through. On an error it
 * checks whether the device has a connected or connecting network; if so and retries remain, it
 * rebuilds the request from the batch and sends it again under a new wrapper with one fewer retry.
 * Otherwise the error goes to the wrapped callback.
 */
package session.sync;

import a5.SyncConfig;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionsBatchDTO;
import com.instabug.library.networkv2.RequestResponse;

import app.logging.Logger2;

public class SyncRetryCallback implements ph.Request.Callback<RequestResponse, Throwable> {

    public final ph.Request.Callback<RequestResponse, Throwable> callback;
    public final int retries;
    public final SessionSyncService service;
    public final SessionsBatchDTO batch;

    public SyncRetryCallback(SessionSyncService service, ph.Request.Callback<RequestResponse, Throwable> callback, int retries,
                      SessionsBatchDTO batch) {
        this.service = service;
        this.callback = callback;
        this.retries = retries;
        this.batch = batch;
    }

    @Override
    public void onSuccess(RequestResponse r) {
        callback.onSuccess(r);
    }

    @Override
    public void onError(Throwable throwable) {
        SyncConfig config = service.requestQueue;
        boolean connected;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) config.context.getSystemService("connectivity");
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
            } else {
                connected = false;
            }
        } catch (SecurityException e) {
            Logger2.i("NetworkUtils",
                    "Could not read network state. To enable please add the following line in your AndroidManifest.xml <uses-permission android:name=\"android.permission.ACCESS_NETWORK_STATE\"/>\n"
                            + e.getMessage());
            connected = false;
        } catch (Exception e) {
            Logger2.d("NetworkUtils", "Something went wrong while checking network state", e);
            connected = false;
        }
        // Starting from 3, an upload that keeps failing while online is sent up to four times (the
        // first try, then the wrappers holding 3, 2 and 1). The wrapper holding 0 passes the error
        // on.
        if (connected && retries > 0) {
            ph.Request request = SessionMapper.toRequest(SessionMapper.toJson(batch));
            service.networkManager.doRequestOnSameThread(1, request, new SyncRetryCallback(service, callback, retries - 1, batch));
            return;
        }
        callback.onError(throwable);

    }
}
