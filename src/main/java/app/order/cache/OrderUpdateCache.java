/*
 * Reads and edits order updates stored offline as one JSON map in preferences. Both methods load
 * the map the same way: read the JSON under the offline order update key, parse it with Gson into
 * an OrderMap, and fall back to the preference's default when nothing parses. getOrder turns one
 * entry into a CancelOrderRequest, and removeOrder drops one entry and writes the whole map back.
 */
package app.order.cache;

import app.order.api.OrderItemUpdateApiObject;
import app.order.api.OrderStatus;
import app.order.api.OrderUpdateApiObject;
import app.orders.request.CancelOrderRequest;
import app.orders.request.OrderItemModel;
import app.preferences.Preference;
import app.preferences.Preferences;
import app.preferences.PreferencesStore;
import app.region.RiskAssessmentQuestion;

import com.eltara.k.common.app.ExtensionKt;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class OrderUpdateCache {
    public final PreferencesStore preferencesManager;

    public OrderUpdateCache(PreferencesStore preferencesStore) {
        this.preferencesManager = preferencesStore;
    }

    /**
     * Returns null when the map has no entry for orderId.
     */
    public final CancelOrderRequest getOrder(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        ArrayList<RiskAssessmentQuestion> riskAssessmentQuestionList;
        ArrayList<OrderItemModel> orderItemList;
        OrderStatus orderStatus = null;
        PreferencesStore preferencesStore = this.preferencesManager;
        Preference preference = Preferences.OFFLINE_ORDER_UPDATE;
        String storedJson = preferencesStore.preferences.getString(preference.key, null);
        // Gson returns null for a null string, which covers the case where nothing was saved yet.
        Object stored = preferencesStore.gson.fromJson(storedJson, OrderMap.class);
        OrderUpdateApiObject orderUpdateApiObject = ((OrderMap) (stored == null ? preference.defaultValue : stored)).get(orderId);
        if (orderUpdateApiObject == null) {
            return null;
        }
        Iterable<dvir.RiskAssessmentQuestion> riskAssessmentQuestions = orderUpdateApiObject.getRiskAssessmentQuestions();
        if (riskAssessmentQuestions != null) {
            // Capacity comes from the collection size, or 10 if the iterable does not expose one.
            riskAssessmentQuestionList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(riskAssessmentQuestions, 10));
            for (dvir.RiskAssessmentQuestion riskAssessmentQuestion : riskAssessmentQuestions) {
                // Each stored question is wrapped into the request's own question type, keeping
                // order.
                riskAssessmentQuestionList.add(new RiskAssessmentQuestion(riskAssessmentQuestion));
            }
        } else {
            riskAssessmentQuestionList = null;
        }
        Iterable<OrderItemUpdateApiObject> orderItems = orderUpdateApiObject.getOrderItems();
        if (orderItems != null) {
            orderItemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orderItems, 10));
            for (OrderItemUpdateApiObject orderItemUpdateApiObject : orderItems) {
                // Only the item id and local start datetime are carried into the request.
                orderItemList.add(new OrderItemModel(orderItemUpdateApiObject.getId(), orderItemUpdateApiObject.getLocalStartDatetime()));
            }
        } else {
            orderItemList = null;
        }
        String status = orderUpdateApiObject.getStatus();
        if (status != null) {
            // A blank status is treated as absent.
            if (!ExtensionKt.hasText(status)) {
                status = null;
            }
            if (status != null) {
                try {
                    // Uppercasing with Locale.ROOT keeps the result the same on every device
                    // locale; a stored pending would be looked up as PENDING.
                    String upperCase = status.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                    // valueOf throws when no constant has that name; the catch below leaves the
                    // status null, so an unknown status never fails the whole read.
                    orderStatus = OrderStatus.valueOf(upperCase);
                } catch (Exception ignored) {
                }
            }
        }
        return new CancelOrderRequest(riskAssessmentQuestionList, orderItemList, orderStatus);
    }

    /**
     * Read-modify-write of the whole map: removing an id that is not present still saves the map
     * unchanged.
     */
    public final void removeOrder(String orderId) {
        PreferencesStore preferencesStore = this.preferencesManager;
        Preference preference = Preferences.OFFLINE_ORDER_UPDATE;
        String storedJson = preferencesStore.preferences.getString(preference.key, null);
        Object stored = preferencesStore.gson.fromJson(storedJson, OrderMap.class);
        OrderMap orderMap = (OrderMap) (stored == null ? preference.defaultValue : stored);
        orderMap.remove(orderId);
        // The full map is written back, so other cached orders are kept.
        this.preferencesManager.save(preference, orderMap);
    }
}
