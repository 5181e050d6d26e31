/*
 * Sets attributes on each bug report when its data is ready. It takes the current vehicle id and
 * finds the first loaded payload for that vehicle. Through that payload's orderId it looks up the
 * order reference. It then sets six user attributes on the wrapper: orderId, orderReference,
 * payloadId, vehicleNumber, vehicleId and ticketNumber. When no payload, order or preference value
 * is found, the attribute is set to null.
 */
package app.instabug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import androidx.lifecycle.LiveData;

import app.injection.DefaultInstabugWrapper;
import app.model.ReportData;
import app.model3.Payload;
import app.orders.request.Order;
import app.preferences.PreferencesStore;
import network.LiveDataResultKt;
import network.ViewState;

/**
 * The report-submit listener DefaultInstabugWrapper hands to Instabug.onReportSubmitHandler: it
 * stamps each bug report with the current vehicle's payload, order and vehicle attributes.
 */
public final class ReportAttributesListener implements ReportData.OnDataReadyListener {
    public final Object target;

    public ReportAttributesListener(DefaultInstabugWrapper wrapper) {
        target = wrapper;
    }

    @Override
    public void onDataReady(ReportData data) {
        DefaultInstabugWrapper wrapper = (DefaultInstabugWrapper) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wrapper, "this$0");
        String value = wrapper.ownVehicleRepository.vehicleIdState.getValue();
        Map map = (Map) wrapper.payloadRepository.getObservablePayloads().getValue();
        Object fallback = null;
        Iterable values;
        Payload payload;
        if (map != null && (values = map.values()) != null) {
            ArrayList payloads = new ArrayList();
            // Payload states with no value yet are skipped before the search.
            for (ViewState state : (Iterable<ViewState>) values) {
                Payload stateValue = (Payload) state.getValue();
                if (stateValue == null) {
                    continue;
                }
                payloads.add(stateValue);
            }
            Iterator iterator = payloads.iterator();
            Object found;
            // Returns the first payload whose vehicleId equals the current id. areEqual treats two
            // nulls as equal, so a null id matches a payload with a null vehicleId.
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (!kotlin.jvm.internal.Intrinsics.areEqual(((Payload) found).vehicleId, value));
            payload = (Payload) found;
        } else {
            payload = null;
        }
        String orderId;
        Order order;
        String orderReference;
        // The order lookup runs only when a payload with an orderId was found; otherwise
        // orderReference stays null.
        if (payload != null && (orderId = payload.orderId) != null
                && (order = (Order) LiveDataResultKt.getValueForKey((LiveData) wrapper.orderRepository.getObservableOrders(), orderId)) != null) {
            orderReference = order.orderReference;
        } else {
            orderReference = null;
        }
        wrapper.setUserAttribute("orderId", payload == null ? null : payload.orderId);
        wrapper.setUserAttribute("orderReference", orderReference);
        wrapper.setUserAttribute("payloadId", payload == null ? null : payload.id);
        String ticketReference = payload == null ? null : payload.ticketReference;
        PreferencesStore prefs = wrapper.preferencesManager;
        String vehicleNumber = prefs.preferences.getString("vehicle_number", null);
        // Preferences hold the value as a JSON string, so Gson decodes it; a missing key gives
        // null.
        Object vehicleNumberValue = prefs.gson.fromJson(vehicleNumber, String.class);
        wrapper.setUserAttribute("vehicleNumber", (String) (vehicleNumberValue == null ? null : (String) vehicleNumberValue));
        PreferencesStore prefs2 = wrapper.preferencesManager;
        String vehicleId = prefs2.preferences.getString("vehicle_id", null);
        Object vehicleIdValue = prefs2.gson.fromJson(vehicleId, String.class);
        wrapper.setUserAttribute("vehicleId", (String) (vehicleIdValue != null ? (String) vehicleIdValue : fallback));
        // The ticket number attribute takes the payload's ticketReference.
        wrapper.setUserAttribute("ticketNumber", ticketReference);
    }
}
