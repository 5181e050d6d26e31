package app.socket.events;

import com.eltara.k.common.socket.SocketService;
import logging.AppLogger;

public final class DisconnectEventHandler implements rt.a_2.a_3 {
    public static final DisconnectEventHandler INSTANCE = new DisconnectEventHandler();

    @Override
    public final void a(Object[] socketEvent) {
        int i = SocketService.$stable;
        // Only logs; reading socketEvent[0] throws if the event carries no arguments.
        AppLogger.debug("SOCKET", "EVENT_DISCONNECT", socketEvent[0].toString());
    }
}
