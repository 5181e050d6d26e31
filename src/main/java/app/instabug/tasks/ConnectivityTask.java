/*
 * Runnable that checks NetworkManager.isOnline with the held context and, only when it reports
 * online, passes that context to com.instabug.library.t_2.j().b; offline runs do nothing.
 */
package app.instabug.tasks;

import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;

public class ConnectivityTask implements Runnable {
    public final Context context;

    public ConnectivityTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {

        if (NetworkManager.isOnline(context)) {
            com.instabug.library.t_2.j().b(context);
        }
    }
}
