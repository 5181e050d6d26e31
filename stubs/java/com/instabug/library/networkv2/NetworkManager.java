// Stand-in for com.instabug.library.networkv2.NetworkManager (Instabug SDK; not served). Tells
// whether the device is online. There is no SDK server here: a request the tree's SDK code hands
// it (network.Request, the tree's own request type) is sent nowhere and fails at once with an
// IOException, on the calling thread.
package com.instabug.library.networkv2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import network.Request;

public class NetworkManager {
    public NetworkManager() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isOnline(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public void doRequest(String feature, int requestType, Request request, Request.Callback<RequestResponse, Throwable> callback) {
        doRequestOnSameThread(requestType, request, callback);
    }

    public void doRequestOnSameThread(int requestType, Request request, Request.Callback<RequestResponse, Throwable> callback) {
        if (callback != null) {
            callback.onError(new IOException("no SDK server"));
        }
    }
}
