/*
 * One listener class serves several socket events, chosen by the eventKind given at construction.
 * Kind 0 logs the connect state, and kinds 1 and 2 log the event and then resubscribe to the
 * service's remembered order, site, payload and vehicle rooms. Kinds 3 and 4 parse order and
 * payload JSON and hand the results to coroutines, while any other value applies a vehicle
 * location update to the cached vehicle states. Every branch acts on the SocketService passed in:
 * its room id collections, Gson instance, coroutine scope and vehicle view model.
 */
package app.socket.events;

import app.cart.PayloadApiObject;
import com.eltara.k.common.socket.SocketService;
import site.model.Location;
import java.util.Iterator;
import app.jobsite.User;
import app.util2.AppLogger;
import network.LiveDataResultKt;
import app.order.api.OrderApiObject;
import io.socket.client.Socket;
import org.threeten.bp.ZonedDateTime;
import app.utils.AnnouncementDao;
import app.vehicle.VehicleViewModel;
import app.vehicle.api.VehicleLocationUpdateApiObject;
import app.vehicle2.Vehicle;
import app.vehicle2.VehicleStatus;

public final class SocketEventHandler implements io.socket.emitter.Emitter.Listener {

    /**
     * Selects the branch in call; every value other than 0 to 4 falls through to the vehicle
     * location handler, so no kind is rejected.
     */
    public final int eventKind;
    public final SocketService service;

    public SocketEventHandler(SocketService service, int i) {
        this.eventKind = i;
        this.service = service;
    }

    @Override
    public final void call(Object... objArr) {
        int i = this.eventKind;
        if (i == 0) {
            SocketService this$0 = this.service;
            int i1 = SocketService.$stable;
            Object[] connectedState = new Object[1];
            Socket socket = this$0.socket;
            // The service's socket may be null, in which case null is logged in place of a
            // connected flag.
            connectedState[0] = socket != null ? Boolean.valueOf(socket.connected()) : null;
            AppLogger.debug("SOCKET", "EVENT_CONNECT:", connectedState);
        } else if (i == 1) {
            SocketService this$0 = this.service;
            int i2 = SocketService.$stable;
            // objArr[0] is read outside any try, so an empty argument array throws before any room
            // is resubscribed.
            AppLogger.debug("SOCKET", "EVENT_CONNECT_TIMEOUT:", objArr[0].toString());
            // Each remembered id is mapped to its room name before subscribing; once all four sets
            // are done, the service is told the connection is open.
            for (String str : this$0.orderRooms) {
                this$0.subscribeToRoom(this$0.orderRoom(str));
            }
            for (String str2 : this$0.roomIds) {
                this$0.subscribeToRoom(this$0.siteRoom(str2));
            }
            for (String str3 : this$0.payloadRooms) {
                this$0.subscribeToRoom(this$0.payloadRoom(str3));
            }
            for (String str4 : this$0.vehicleIds) {
                this$0.subscribeToRoom(this$0.vehicleRoom(str4));
            }
            this$0.onConnectionOpened();
        } else if (i == 2) {
            SocketService this$02 = this.service;
            int i3 = SocketService.$stable;
            AppLogger.debug("SOCKET", "EVENT_RECONNECT", objArr[0].toString());
            // Resubscribes the same four id sets as kind 1, but in site, vehicle, order, payload
            // order, and ends with onConnectionClosed rather than onConnectionOpened.
            for (String str5 : this$02.roomIds) {
                this$02.subscribeToRoom(this$02.siteRoom(str5));
            }
            for (String str6 : this$02.vehicleIds) {
                this$02.subscribeToRoom(this$02.vehicleRoom(str6));
            }
            for (String str7 : this$02.orderRooms) {
                this$02.subscribeToRoom(this$02.orderRoom(str7));
            }
            Iterator<String> it2 = this$02.payloadRooms.iterator();
            while (it2.hasNext()) {
                this$02.subscribeToRoom(this$02.payloadRoom(it2.next()));
            }
            this$02.onConnectionClosed();
        } else if (i != 3) {
            if (i != 4) {
                SocketService this$03 = this.service;
                int i4 = SocketService.$stable;
                // The size is logged as null for a null argument array; the parse below then fails
                // inside the try and is handled there.
                AppLogger.debug("BUSINESS", "Handler 'updated vehicle location event', size: " + (objArr == null ? null : Integer.valueOf(objArr.length)));
                VehicleLocationUpdateApiObject vehicleUpdate;
                try {
                    // Because objArr[0] is read inside the try, a null or empty argument array,
                    // malformed JSON, or a null result whose getVehicleId throws, all end in
                    // logParseError and an early return.
                    vehicleUpdate = (VehicleLocationUpdateApiObject) this$03.getGson().fromJson(objArr[0].toString(), VehicleLocationUpdateApiObject.class);
                    AppLogger.debug("BUSINESS", "Parsed VehicleApiObject from socketEvent: " + vehicleUpdate.getVehicleId());
                } catch (Exception e) {
                    this$03.logParseError(e, objArr);
                    return;
                }
                VehicleViewModel vehicleRepository = this$03.vehicleRepository;
                // Updates apply only to vehicles already cached in vehicleStates under the same
                // id; an unknown id is dropped without logging.
                Vehicle vehicle = (Vehicle) LiveDataResultKt.getValueForKey(vehicleRepository.vehicleStates, vehicleUpdate.getVehicleId());
                if (vehicle != null) {
                    app.site.LocationApiObject locationApiObject = vehicleUpdate.getLocation();
                    // If either coordinate is missing or unparsable, this stays null, and the
                    // rebuilt vehicle replaces its earlier location with null instead of keeping
                    // it.
                    Location location2;
                    if (locationApiObject == null) {
                        location2 = null;
                    } else {
                        // a coordinate of "0.0" counts as missing
                        String lat = locationApiObject.lat;
                        // For lat "52.5" and lon "13.4" this yields Location(52.5f, 13.4f); lat
                        // "52.5" with lon "0.0", or any text toFloatOrNull rejects such as "abc",
                        // yields null. Only the exact text "0.0" is cleared, so "0" still parses
                        // to 0f.
                        if ("0.0".equals(lat)) {
                            lat = null;
                        }
                        Float latitude;
                        if (lat == null) {
                            latitude = null;
                        } else {
                            latitude = kotlin.text.StringsKt.toFloatOrNull(lat);
                        }
                        if (latitude != null) {
                            float latitudeValue = latitude;
                            String lon = locationApiObject.lon;
                            if ("0.0".equals(lon)) {
                                lon = null;
                            }
                            Float longitude;
                            if (lon == null) {
                                longitude = null;
                            } else {
                                longitude = kotlin.text.StringsKt.toFloatOrNull(lon);
                            }
                            if (longitude != null) {
                                float longitudeValue = longitude;
                                location2 = new Location(latitudeValue, longitudeValue);
                            } else {
                                location2 = null;
                            }
                        } else {
                            location2 = null;
                        }
                    }
                    // The event's timestamp is used even when its location was discarded.
                    ZonedDateTime locationUpdateAt = vehicleUpdate.getLocationUpdateAt();
                    String id = vehicle.id;
                    String externalId = vehicle.externalId;
                    VehicleStatus status = vehicle.status;
                    String deviceId = vehicle.deviceId;
                    String mountedDeviceId = vehicle.mountedDeviceId;
                    String homePlantSiteId = vehicle.homePlantSiteId;
                    boolean isTracking = vehicle.isTracking;
                    String maxLoadSizeCubicMeters = vehicle.maxLoadSizeCubicMeters;
                    String description = vehicle.description;
                    // Every other field is copied from the cached vehicle; only the location and
                    // its update time come from the event.
                    Vehicle vehicle2 = new Vehicle(id, externalId, status, deviceId, mountedDeviceId, homePlantSiteId, location2, isTracking, maxLoadSizeCubicMeters, description, locationUpdateAt);
                    VehicleViewModel vehicleRepository2 = this$03.vehicleRepository;
                    // Stored under the unchanged id, so the cached entry is replaced by a success
                    // value holding the rebuilt vehicle.
                    LiveDataResultKt.putSuccessForKey(vehicleRepository2.vehicleStates, vehicle2.id, vehicle2);
                }
            } else {
                SocketService this$04 = this.service;
                int i5 = SocketService.$stable;
                AppLogger.debug("BUSINESS", "handle 'updated payload event', size: ", objArr == null ? null : Integer.valueOf(objArr.length));
                PayloadApiObject apiObject;
                try {
                    // Parsing runs on the calling thread; any failure, including an empty argument
                    // array, goes to logParseError and returns without launching work.
                    apiObject = (PayloadApiObject) this$04.getGson().fromJson(objArr[0].toString(), PayloadApiObject.class);
                    AppLogger.debug("BUSINESS", "parsed PayloadApiObject from socketEvent:", apiObject.getId());
                } catch (Exception e2) {
                    this$04.logParseError(e2, objArr);
                    return;
                }
                // PayloadUpdateTask runs in a coroutine on the service's scope with that scope's
                // own context, so call returns without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(this$04.getCoroutineHelper().getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PayloadUpdateTask(this$04, apiObject));
            }
        } else {
            SocketService this$05 = this.service;
            int i6 = SocketService.$stable;
            AppLogger.debug("BUSINESS", "handle 'orderUpdate event', size: ", objArr == null ? null : Integer.valueOf(objArr.length));
            OrderApiObject orderApiObject;
            try {
                // Same parse-or-log handling as the payload branch, here producing an
                // OrderApiObject whose id is logged.
                orderApiObject = (OrderApiObject) this$05.getGson().fromJson(objArr[0].toString(), OrderApiObject.class);
                AppLogger.debug("BUSINESS", "parsed orderApiObject from socketEvent:", orderApiObject.getId());
            } catch (Exception e3) {
                this$05.logParseError(e3, objArr);
                return;
            }
            // As with payloads, OrderUpdateTask is launched on the service scope and call does not
            // wait for it to finish.
            kotlinx.coroutines.BuildersKt.launch(this$05.getCoroutineHelper().getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OrderUpdateTask(this$05, orderApiObject));
        }
    }
}
