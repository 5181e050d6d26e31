package com.eltara.k.common.socket;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.WorkManager;

import app.comments.CommentsStateHelper;
import app.order.OrderRepository;
import app.orders.request.Order;
import app.payload2.PayloadRepository;
import app.cart.PayloadApiObject;
import app.socket.events.DisconnectEventHandler;
import app.socket.events.ErrorListenerBinder;
import app.socket.events.SocketErrorHandler;
import app.socket.events.SocketEventHandler;
import app.user.UserRepository;
import app.util2.LogTask;
import app.util2.AppLogger;
import app.vehicle.VehicleViewModel;
import app.activity.UploadWorkersObserver;
import network.AppDispatchers;

import cache.CacheStore;

import com.google.gson.Gson;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.emitter.Emitter.Listener;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * The SocketService class provides a set of methods to interact with the
 * socket for real-time communication with the server. It handles connecting,
 * disconnecting, subscribing, and unsubscribing to rooms like order,
 * payload and vehicle location updates.
 *
 * This class is abstract and must be extended to implement specific behavior
 * for order updates and payload updates.
 */
public abstract class SocketService extends LifecycleService implements LifecycleObserver {
    public static final int DEFAULT_FLAGS = 0;
    public CacheStore cacheStore;
    /**
     * All room sets are immutable and are replaced through SetsKt.plus or minus, never mutated in
     * place.
     */
    public Set<String> orderRooms;
    public Set<String> payloadRooms;
    public Set<String> roomIds;
    public Set<String> vehicleIds;
    public Set<String> vehicleLocationRooms;

    /**
     * The listener for "connect_error" events.
     */
    public final Listener connectErrorListener;

    /**
     * The listener for "connect" events.
     */
    public final Listener connectListener;

    /**
     * The listener for "connect_timeout" events.
     */
    public final Listener connectTimeoutListener;

    /**
     * The listener for "disconnect" events.
     */
    public final Listener disconnectListener;

    /**
     * AppDispatchers helper instance.
     */
    public AppDispatchers coroutineHelper;

    /**
     * Gson instance used for JSON serialization and deserialization.
     */
    public Gson gson;

    /**
     * Repository instance for order operations.
     */
    public OrderRepository orderRepository;

    /**
     * Helper instance for comment state management.
     */
    public CommentsStateHelper commentsStateHelper;

    /**
     * User repository instance.
     */
    public UserRepository userRepository;

    /**
     * Vehicle view model instance.
     */
    public VehicleViewModel vehicleRepository;

    /**
     * Socket.IO client instance for real-time communication.
     */
    public Socket socket;

    /**
     * Repository instance for payload operations.
     */
    public PayloadRepository payloadRepository;

    /**
     * The listener for "reconnect" events.
     */
    public final Listener reconnectListener;

    /**
     * Flag indicating whether the service has been started.
     */
    public boolean started;

    /**
     * The listener for "transport" events.
     */
    public final Listener transportListener;

    /**
     * Creates and returns a new instance of the appropriate LocalBinder
     * implementation.
     *
     * @return a new LocalBinder instance.
     */
    public abstract LocalBinder<?> createBinder();

    /**
     * Handles updates to an order.
     *
     * @param order        The order to update.
     * @param continuation The continuation to resume with the result of the
     *                     update.
     */
    public abstract Object handleOrderUpdate(Order order, Continuation<? super Unit> continuation);

    /**
     * Called when the connection to the socket is closed.
     */
    public abstract void onConnectionClosed();

    /**
     * Called when the connection to the socket is established.
     */
    public abstract void onConnectionOpened();

    public final Listener updatedOrderEvent;

    public final Listener updatedPayloadEvent;

    public final Listener updatedVehicleEvent;

    public abstract class LocalBinder<T extends SocketService> extends Binder {
    }

    /**
     * Initializes a new instance of the SocketService class.
     * <p>
     * Sets up initial state for room and vehicle subscriptions,
     * and configures event listeners for socket events like
     * connect, reconnect, disconnect, and error handling.
     */
    public SocketService() {
        // One empty set is shared by all five fields; this works only because updates replace the
        // reference rather than mutate the set.
        Set<String> empty = SetsKt.emptySet();
        this.roomIds = empty;
        this.vehicleIds = empty;
        this.vehicleLocationRooms = empty;
        this.orderRooms = empty;
        this.payloadRooms = empty;
        this.connectListener = new SocketEventHandler(this, 0);
        this.connectErrorListener = SocketErrorHandler.CONNECT_ERROR;
        this.connectTimeoutListener = new SocketEventHandler(this, 1);
        this.reconnectListener = new SocketEventHandler(this, 2);
        this.disconnectListener = DisconnectEventHandler.INSTANCE;
        this.transportListener = ErrorListenerBinder.INSTANCE;
        this.updatedOrderEvent = new SocketEventHandler(this, 3);
        this.updatedPayloadEvent = new SocketEventHandler(this, 4);
        this.updatedVehicleEvent = new SocketEventHandler(this, 5);
    }

    /**
     * Subscribes to a payload.
     *
     * @param id The payload id.
     * @return True if the subscription was made, false if it already existed.
     */
    public final boolean subscribePayload(String id) {
        Intrinsics.checkNotNullParameter(id, "payloadId");
        // A repeated id returns false without emitting, so each id is subscribed only once.
        if (payloadRooms.contains(id)) {
            return false;
        }
        // The id is recorded before the emit, so it stays in the set even when there is no socket
        // and nothing is sent.
        payloadRooms = SetsKt.plus(payloadRooms, id);
        subscribeToRoom(payloadRoom(id));
        return true;
    }

    /**
     * Subscribes to a room.
     *
     * @param room The room name.
     */
    public final void subscribeToRoom(String room) {
        Intrinsics.checkNotNullParameter(room, "room");
        Object[] args = {room};
        AppLogger.post(new LogTask("SOCKET", "subscribe to room ", args, 4));
        Socket socketClient = this.socket;
        // The socket is null when the URI failed to parse in onCreate; the call then only logs.
        if (socketClient != null) {
            socketClient.emit("subscribe", room);
        }
    }

    /**
     * Unsubscribes from a vehicle location.
     *
     * @param vehicleId The vehicle ID.
     */
    public final void unsubscribeVehicleLocation(String vehicleId) {
        Intrinsics.checkNotNullParameter(vehicleId, "vehicleId");
        if (vehicleLocationRooms.contains(vehicleId)) {
            vehicleLocationRooms = SetsKt.minus(vehicleLocationRooms, vehicleId);
            // The room name is built inline, for example vehicle_location_for_customer_42, with no
            // _v1 suffix, unlike order and payload rooms.
            unsubscribeFromRoom(Intrinsics.stringPlus("vehicle_location_for_customer_", vehicleId));
        }
    }

    /**
     * Unsubscribes from an order.
     *
     * @param id The order id.
     */
    public final void unsubscribeOrder(String id) {
        Intrinsics.checkNotNullParameter(id, "orderId");
        // Ids not in the set are ignored, so unsubscribing twice emits only once.
        if (orderRooms.contains(id)) {
            orderRooms = SetsKt.minus(orderRooms, id);
            unsubscribeFromRoom(orderRoom(id));
        }
    }

    /**
     * Unsubscribes from a payload.
     *
     * @param id The payload id.
     */
    public final void unsubscribePayload(String id) {
        Intrinsics.checkNotNullParameter(id, "payloadId");
        if (payloadRooms.contains(id)) {
            payloadRooms = SetsKt.minus(payloadRooms, id);
            unsubscribeFromRoom(payloadRoom(id));
        }
    }

    /**
     * Unsubscribes from a room.
     *
     * @param room The room name.
     */
    public final void unsubscribeFromRoom(String room) {
        Object[] args = {room};
        AppLogger.post(new LogTask("SOCKET", "unsubscribe from room ", args, 4));
        Socket socketClient = this.socket;
        if (socketClient != null) {
            socketClient.emit("unsubscribe", room);
        }
    }

    /**
     * Passes a listener for the given event to the socket client.
     *
     * @param str      The event name.
     * @param listener The listener.
     * @return The socket client instance, or null if there is none.
     */
    public final Emitter addListener(String str, Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "callback");
        Emitter emitter = this.socket;
        if (emitter != null) {
            emitter.on(str, listener);
        }
        // Returns the socket itself, or null when there is none, so callers can tell whether the
        // listener was attached.
        return emitter;
    }

    /**
     * Gets the CommentsStateHelper instance.
     *
     * @return The CommentsStateHelper instance.
     */
    public final CommentsStateHelper getCommentsStateHelper() {
        // Like the other getters below, this throws instead of returning null when the field was
        // never assigned.
        CommentsStateHelper commentsStateHelper = this.commentsStateHelper;
        if (commentsStateHelper != null) {
            return commentsStateHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commentsStateHelper");
        throw null;
    }

    /**
     * Gets the AppDispatchers instance.
     *
     * @return The AppDispatchers instance.
     */
    public final AppDispatchers getCoroutineHelper() {
        AppDispatchers appDispatchers = this.coroutineHelper;
        if (appDispatchers != null) {
            return appDispatchers;
        }
        Intrinsics.throwUninitializedPropertyAccessException("coroutineHelper");
        throw null;
    }

    /**
     * Gets the gson.
     *
     * @return The gson.
     */
    public final Gson getGson() {
        Gson gson = this.gson;
        if (gson != null) {
            return gson;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gson");
        throw null;
    }

    /**
     * Gets the order repository.
     *
     * @return The order repository.
     */
    public final OrderRepository getOrderRepository() {
        OrderRepository orderRepository = this.orderRepository;
        if (orderRepository != null) {
            return orderRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("orderRepository");
        throw null;
    }

    /**
     * Returns the order room name.
     *
     * @param orderId The order ID.
     * @return The order room name.
     */
    public final String orderRoom(String orderId) {
        // For orderId "123" this yields "order_123_v1"; subscribe and unsubscribe must build the
        // same name.
        return "order_" + orderId + "_v1";
    }

    /**
     * Returns the room name for the payload.
     *
     * @param payloadId The ID of the payload.
     * @return The room name for the payload.
     */
    public final String payloadRoom(String payloadId) {
        // For payloadId "abc" this yields "payload_abc_v1".
        return "payload_" + payloadId + "_v1";
    }

    @Override
    public IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // super.onBind lets LifecycleService dispatch its lifecycle event; its return value is
        // discarded in favour of createBinder().
        super.onBind(intent);
        AppLogger.debug("SOCKET", "onBind");
        return createBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        dagger.android.AndroidInjection.inject(this);
        // The observer added here is removed in onDestroy; the two calls must stay paired so the
        // process lifecycle does not keep holding the service.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.reconnection = true;
        // Produces "/api/socket.io/" as the Socket.IO path.
        String format = String.format("/%s%s", Arrays.copyOf(new Object[] { "api/", "socket.io/" }, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        options.path = format;
        Socket socketClient = null;
        try {
            // On URISyntaxException the socket stays null, and every later emit, listener
            // registration and connect call becomes a no-op.
            socketClient = IO.socket(System.getProperty("eltara.socket.url", "https://api.service.example/"), options);
        } catch (URISyntaxException e2) {
            AppLogger.error("SOCKET", "ERROR CONNECTING - URI", e2);
        }
        this.socket = socketClient;
        AppLogger.debug("SOCKET", "SocketService created");
        // Listeners are registered before connect() so the first connect or connect_error event
        // reaches them.
        registerListener("connect_error", this.connectErrorListener);
        registerListener("connect_timeout", this.connectTimeoutListener);
        registerListener("connect", this.connectListener);
        // socket.io-client 2 emits reconnect and transport on the Manager, not on the Socket.
        if (socketClient != null) socketClient.io().on("reconnect", this.reconnectListener);
        registerListener("disconnect", this.disconnectListener);
        if (socketClient != null) socketClient.io().on("transport", this.transportListener);
        Socket createdSocket = this.socket;
        if (createdSocket != null) {
            createdSocket.connect();
        }
        this.started = true;
        // Observed with the service as lifecycle owner, so updates stop when the service is
        // destroyed; commentsStateHelper must be assigned by now or the getter throws.
        getCommentsStateHelper().seenCommentIds.observe(this, new UploadWorkersObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("SOCKET", "SocketService destroyed");
        Socket socketClient = this.socket;
        // disconnect() is called on any existing socket, so a pending connect or reconnect also
        // stops; a missing socket is left as it is.
        if (socketClient != null) {
            Socket socketClient2 = this.socket;
            if (socketClient2 != null) {
                socketClient2.disconnect();
            }
        }
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        this.started = false;
    }

    @Override
    public void onRebind(Intent intent) {
        AppLogger.debug("SOCKET", "onRebind");
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Return value 1 is START_STICKY: if the process is killed, the system may recreate the
        // service and call this again with a null intent.
        super.onStartCommand(intent, flags, startId);
        if (!this.started) {
            this.started = true;
        }
        return 1;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppLogger.debug("SOCKET", "onUnbind");
        // Returning true makes the system call onRebind, not onBind, when clients bind again after
        // all of them have unbound.
        return true;
    }

    /**
     * Returns the room name for the site ID.
     *
     * @param siteId The site ID.
     * @return The room name for the site ID.
     */
    public final String siteRoom(String siteId) {
        // For siteId "7" this yields "site_7_v1".
        return "site_" + siteId + "_v1";
    }

    /**
     * Gets the user repository.
     *
     * @return The user repository.
     */
    public final UserRepository getUserRepository() {
        UserRepository userRepository = this.userRepository;
        if (userRepository != null) {
            return userRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userRepository");
        throw null;
    }

    /**
     * Returns the vehicle room name.
     *
     * @param vehicleId The vehicle ID.
     * @return The vehicle room name.
     */
    public final String vehicleRoom(String vehicleId) {
        // Yields, for example, "vehicle_42", with no _v1 suffix, and distinct from the
        // vehicle_location_for_customer_ rooms.
        return Intrinsics.stringPlus("vehicle_", vehicleId);
    }

    /**
     * Handles a payload update.
     *
     * @param payload      The payload to handle.
     * @param continuation The continuation to resume with the result of the handling.
     */
    public abstract Object handleLocationUpdate(PayloadApiObject payload, Continuation<? super Unit> continuation);

    /**
     * Logs a parse error.
     *
     * @param exception The exception that occurred.
     * @param data      The data to log.
     */
    public final void logParseError(Exception exception, Object[] data) {
        AppLogger.error("BUSINESS", "error parsing json data from socketService:", Arrays.copyOf(data, data.length));
        AppLogger.errorWithThrowable("BUSINESS", exception);
    }

    /**
     * Registers a listener for the given event name.
     *
     * @param str      The name of the event to listen for.
     * @param listener The listener to register.
     * @return The socket client, or null if there is none.
     */
    public final Emitter registerListener(String str, Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "callback");
        Emitter emitter = this.socket;
        if (emitter != null) {
            // Emitter.on adds to any listeners already bound to the event, so calling this twice
            // for one event registers the listener twice.
            emitter.on(str, listener);
        }
        return emitter;
    }

    /**
     * Subscribes to an order.
     *
     * @param id The order id.
     * @return True if the subscription was made, false if it already existed.
     */
    public final boolean subscribeOrder(String id) {
        Intrinsics.checkNotNullParameter(id, "orderId");
        // Mirrors subscribePayload: a duplicate id returns false, and a new id is recorded before
        // the emit.
        if (orderRooms.contains(id)) {
            return false;
        }
        orderRooms = SetsKt.plus(orderRooms, id);
        subscribeToRoom(orderRoom(id));
        return true;
    }

    /**
     * WorkManager whose comment-upload workers the service watches.
     */
    public WorkManager workManager;

    /**
     * Gets the CommentsStateHelper instance; the same as getCommentsStateHelper().
     *
     * @return The CommentsStateHelper instance.
     */
    public final CommentsStateHelper getCommentsState() {
        return getCommentsStateHelper();
    }

    /**
     * Compose stability marker of this class, read by the event handlers.
     */
    public static final int $stable = 8;

    /**
     * Takes the listener off the given event of the socket client.
     *
     * @param str      The event name.
     * @param listener The listener passed to addListener before.
     * @return The socket client instance, or null if there is none.
     */
    public final Emitter removeListener(String str, Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "callback");
        Emitter emitter = this.socket;
        if (emitter != null) {
            emitter.off(str, listener);
        }
        return emitter;
    }

    /**
     * Gets the store of the orders each user follows.
     *
     * @return The CacheStore instance.
     */
    public final CacheStore getTrackingRepository() {
        CacheStore cacheStore = this.cacheStore;
        if (cacheStore != null) {
            return cacheStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cacheStore");
        throw null;
    }
}
