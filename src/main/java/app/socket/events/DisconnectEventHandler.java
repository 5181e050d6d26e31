/*
 * Logs each socket disconnect under the SOCKET tag through the shared stateless INSTANCE; call
 * reads the first argument, so an empty argument array throws.
 */
package app.socket.events;

import com.eltara.k.common.socket.SocketService;
import app.util2.AppLogger;

public final class DisconnectEventHandler implements io.socket.emitter.Emitter.Listener {
    public static final DisconnectEventHandler INSTANCE = new DisconnectEventHandler();

    @Override
    public final void call(Object... socketEvent) {
        int i = SocketService.$stable;
        AppLogger.debug("SOCKET", "EVENT_DISCONNECT", socketEvent[0].toString());
    }
}
