// Stand-in for com.instabug.library.networkv2.NetworkManager (Instabug SDK; not served). Tells
// whether the device is online; the SDK's own requests (whose request type the app's tree holds)
// go through the tree's code, not through this stand-in.
package com.instabug.library.networkv2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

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
}
