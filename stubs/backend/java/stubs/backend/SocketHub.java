// Stand-in for the company's servers (stubs/backend), for local runs and tests: not the real back end.
package stubs.backend;

import com.google.gson.JsonObject;
import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.net.InetSocketAddress;
import org.eclipse.jetty.ee10.servlet.ServletContextHandler;
import org.eclipse.jetty.ee10.servlet.ServletHolder;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.json.JSONObject;

/**
 * Stand-in for the company's servers (not the real back end): the Socket.IO side of
 * {@link BackendServer}. A served Socket.IO server (io.socket:socket.io-server, Engine.IO v4,
 * the protocol of the app's socket.io-client 2.1.0) in a Jetty servlet container on loopback,
 * at the app's path {@code /api/socket.io/} (and the default {@code /socket.io/}).
 *
 * <p>Clients join and leave rooms with the {@code subscribe} / {@code unsubscribe} events the
 * app emits (room name as the only argument: {@code user_ID}, {@code order_ID_v1},
 * {@code payload_ID_v1}, {@code site_ID_v1}, {@code vehicle_location_for_customer_ID}); the store's
 * changes are broadcast to the matching room. The transport is HTTP long-polling: there is no
 * websocket endpoint, and a client's upgrade probe fails and it stays on polling.
 */
public final class SocketHub implements BackendStore.Events, AutoCloseable {

    private final EngineIoServer engineIo;
    private final SocketIoNamespace namespace;
    private final Server jetty;
    private final BackendStore store;

    public SocketHub(BackendStore store, int port) throws Exception {
        this.store = store;
        EngineIoServerOptions options = EngineIoServerOptions.newFromDefault();
        options.setAllowedCorsOrigins(EngineIoServerOptions.ALLOWED_CORS_ORIGIN_ALL);
        engineIo = new EngineIoServer(options);
        SocketIoServer socketIo = new SocketIoServer(engineIo);
        namespace = socketIo.namespace("/");
        namespace.on("connection", args -> {
            SocketIoSocket socket = (SocketIoSocket) args[0];
            store.log("socket " + socket.getId() + " connected");
            socket.on("subscribe", a -> {
                if (a.length > 0 && a[0] != null) {
                    socket.joinRoom(a[0].toString());
                    store.log("socket " + socket.getId() + " joined " + a[0]);
                }
            });
            socket.on("unsubscribe", a -> {
                if (a.length > 0 && a[0] != null) {
                    socket.leaveRoom(a[0].toString());
                    store.log("socket " + socket.getId() + " left " + a[0]);
                }
            });
            socket.on("disconnect", a -> store.log("socket " + socket.getId() + " disconnected"));
        });

        jetty = new Server(new InetSocketAddress("127.0.0.1", port));
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        context.setContextPath("/");
        ServletHolder holder = new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
                engineIo.handleRequest(request, response);
            }
        });
        holder.setAsyncSupported(true);
        context.addServlet(holder, "/api/socket.io/*");
        context.addServlet(holder, "/socket.io/*");
        jetty.setHandler(context);
        jetty.start();
    }

    /** The port the server listens on (the one asked for, or the free one picked for 0). */
    public int port() {
        return ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
    }

    @Override
    public void emit(String room, String event, JsonObject payload) {
        store.log("emit " + event + " to " + room);
        try {
            namespace.broadcast(room, event, new JSONObject(payload.toString()));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() throws Exception {
        jetty.stop();
        engineIo.shutdown();
    }
}
