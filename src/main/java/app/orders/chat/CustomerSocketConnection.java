/*
 * Tracks a binding to CustomerSocketService. On connect it unwraps the service from its binder,
 * marks itself bound and hands itself to the listener, which can then use socketService.
 */
package app.orders.chat;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.eltara.k.customer.CustomerSocketService;

import app.util2.AppLogger;

public class CustomerSocketConnection implements ServiceConnection {
    public final ConnectionListener listener;
    public CustomerSocketService socketService;
    public boolean bound = false;

    public CustomerSocketConnection(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        AppLogger.debug("UI", "socketService connected");
        // The cast requires the service to return a CustomerSocketHandler binder; any other binder
        // throws ClassCastException.
        CustomerSocketService.CustomerSocketHandler binder = (CustomerSocketService.CustomerSocketHandler) service;
        socketService = binder.getService();
        bound = true;
        // The listener runs after socketService and bound are set, so it sees both ready.
        listener.onSocketConnected(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        AppLogger.debug("UI", "socketService disconnected");
        // Only bound is cleared and socketService still points at the old instance, so bound, not
        // socketService, tells whether the connection is live.
        bound = false;
    }

    public interface ConnectionListener {
        void onSocketConnected(CustomerSocketConnection connection);
    }
}
