/*
 * Value object with final fields for one order chat message. One constructor takes every field as
 * given. The other builds the message from an OrderChatRequest: it resolves the user type, passes
 * the site and orderer ids through nullIfBlank, converts the API translation list into
 * app.notification.TranslatableField values and parses the message type. equals, hashCode and
 * toString cover all fourteen fields in declaration order.
 */
package ordermessages;

import app.jobsite.UserType;
import app.notification.TranslatableField;
import app.order.messages.MessageType;
import app.orders.api.OrderChatRequest;

import com.eltara.k.common.app.ExtensionKt;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.threeten.bp.ZonedDateTime;

public final class OrderMessage {
    public final String id;
    public final String name;
    public final String nameTranslationKey;

    public final String userId;
    /**
     * Null only when the API object has no user_type; any present value resolves to some UserType.
     */
    public final UserType userType;
    public final String orderId;

    public final String siteId;
    public final String orderedByUserId;
    public final String title;
    public final String message;
    /**
     * Null when the API sent no translation list, and an empty list when it sent an empty one.
     */
    public final List<TranslatableField> messageTranslation;
    /**
     * hashCode calls createdAt.hashCode() directly, so hashing needs this field to be non-null.
     */
    public final ZonedDateTime createdAt;
    public final MessageType messageType;
    public final String userCompanyName;

    /**
     * Assigns every argument as given, with no null checks or conversions.
     */
    public OrderMessage(
            String id,
            String name,
            String nameTranslationKey,
            String userId,
            UserType userType,
            String orderId,
            String siteId,
            String orderedByUserId,
            String title,
            String message,
            List<TranslatableField> messageTranslation,
            ZonedDateTime createdAt,
            MessageType messageType,
            String userCompanyName) {
        this.id = id;
        this.name = name;
        this.nameTranslationKey = nameTranslationKey;
        this.userId = userId;
        this.userType = userType;
        this.orderId = orderId;
        this.siteId = siteId;
        this.orderedByUserId = orderedByUserId;
        this.title = title;
        this.message = message;
        this.messageTranslation = messageTranslation;
        this.createdAt = createdAt;
        this.messageType = messageType;
        this.userCompanyName = userCompanyName;
    }

    public OrderMessage(OrderChatRequest orderChatRequest) {
        Intrinsics.checkNotNullParameter(orderChatRequest, "apiObject");
        String id = orderChatRequest.id;
        String name = orderChatRequest.name;
        String nameTranslationKey = orderChatRequest.name_translation_key;
        String userId = orderChatRequest.user_id;
        String userTypeName = orderChatRequest.user_type;
        UserType userType = null;
        if (userTypeName != null) {
            // Unknown or blank user types fall back to SYSTEM
            userType = UserType.SYSTEM;
            // When isNotNullOrBlank rejects the name, it is cleared, so the lookup is skipped and
            // SYSTEM stays.
            if (!ExtensionKt.isNotNullOrBlank(userTypeName)) {
                userTypeName = null;
            }
            UserType fromString = null;
            if (userTypeName != null) {
                try {
                    // Uppercasing with Locale.ROOT turns "system" into SYSTEM whatever the device
                    // locale is. valueOf's IllegalArgumentException for a name with no matching
                    // constant is caught here.
                    fromString = UserType.valueOf(userTypeName.toUpperCase(Locale.ROOT));
                } catch (Exception e) {
                    fromString = null;
                }
            }
            if (fromString != null) {
                userType = fromString;
            }
        }
        String orderId = orderChatRequest.order_id;
        // Only these two ids go through nullIfBlank; id, name, title, message and the other
        // strings are copied unchanged.
        String siteId = ExtensionKt.nullIfBlank(orderChatRequest.site_id);
        String orderedByUserId = ExtensionKt.nullIfBlank(orderChatRequest.ordered_by_user_id);
        String title = orderChatRequest.title;
        String message = orderChatRequest.message;
        ArrayList<TranslatableField> messageTranslation = null;


        List apiTranslations = orderChatRequest.chat_message_translations;

        if (apiTranslations != null) {
            // Presizes the target list to the source size, or to 10 when the source is not a
            // Collection, as collectionSizeOrDefault does.
            ArrayList<TranslatableField> translations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(apiTranslations, 10));
            for (Object next : apiTranslations) {
                // Each element is an app.api.models.TranslatableField and is converted into the
                // app.notification.TranslatableField imported above. A null element fails the
                // non-null check.
                app.api.models.TranslatableField apiField = (app.api.models.TranslatableField) next;
                Intrinsics.checkNotNullExpressionValue(apiField, "it");
                Intrinsics.checkNotNullParameter(apiField, "apiObject");
                String translationKey = apiField.getTranslationKey();
                Map<String, app.api.models.TranslatableField.ParameterApiObject> parameters = apiField.getParameters();
                Map map = null;
                if (parameters != null) {
                    // Each parameter entry becomes a Pair of its key and a Parameter built from
                    // the API value, type and translation key, and the pairs are collected back
                    // into a map. The keys stay unique because they come from a map.
                    List<Pair> pairs = new ArrayList<>(parameters.size());
                    for (Map.Entry<String, app.api.models.TranslatableField.ParameterApiObject> entry : parameters.entrySet()) {
                        String key = entry.getKey();
                        app.api.models.TranslatableField.ParameterApiObject value = entry.getValue();
                        // A null parameter value fails this check and aborts the whole
                        // constructor.
                        Intrinsics.checkNotNullParameter(value, "apiObject");
                        TranslatableField.Parameter parameter = new TranslatableField.Parameter(value.getValue(), value.getType(), value.getTranslationKey());
                        pairs.add(new Pair(key, parameter));
                    }
                    map = MapsKt.toMap((Iterable) pairs);
                }
                // A missing parameters map becomes an empty map, so every converted field carries
                // a non-null map.
                if (map == null) {
                    map = MapsKt.emptyMap();
                }
                translations.add(new TranslatableField(translationKey, map));
            }
            messageTranslation = translations;
        }
        ZonedDateTime timestamp = orderChatRequest.created_at;
        // A null created_at stops construction here, before any field has been assigned.
        Intrinsics.checkNotNullExpressionValue(timestamp, "apiObject.created_at");
        // Java allows this(...) only as the first statement, so the fields are assigned here.
        this.id = id;
        this.name = name;
        this.nameTranslationKey = nameTranslationKey;
        this.userId = userId;
        this.userType = userType;
        this.orderId = orderId;
        this.siteId = siteId;
        this.orderedByUserId = orderedByUserId;
        this.title = title;
        this.message = message;
        this.messageTranslation = messageTranslation;
        this.createdAt = timestamp;
        this.messageType = MessageType.fromApiString(orderChatRequest.message_type);
        this.userCompanyName = orderChatRequest.user_company_name;
    }

    /**
     * Compares all fourteen fields. The userType and messageType enums are compared by identity
     * and the rest with Intrinsics.areEqual, under which two nulls are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderMessage)) {
            return false;
        }
        OrderMessage message = (OrderMessage) obj;
        if (!Intrinsics.areEqual(id, message.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, message.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(nameTranslationKey, message.nameTranslationKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(userId, message.userId)) {
            return false;
        }
        if (userType != message.userType) {
            return false;
        }
        if (!Intrinsics.areEqual(orderId, message.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(siteId, message.siteId)) {
            return false;
        }
        if (!Intrinsics.areEqual(orderedByUserId, message.orderedByUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, message.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, message.message)) {
            return false;
        }
        // List equality goes element by element, using each element's own equals.
        if (!Intrinsics.areEqual(messageTranslation, message.messageTranslation)) {
            return false;
        }
        if (!Intrinsics.areEqual(createdAt, message.createdAt)) {
            return false;
        }
        if (messageType != message.messageType) {
            return false;
        }
        if (!Intrinsics.areEqual(userCompanyName, message.userCompanyName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order: each step adds a field's hash (0 for null) and
        // multiplies by 31. userCompanyName is added last without a multiply, so the final steps
        // give (r + messageType hash)*31 + userCompanyName hash, or + 0 when it is null.
        int i = 0;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        result = (result + (nameTranslationKey == null ? 0 : nameTranslationKey.hashCode())) * 31;
        result = (result + (userId == null ? 0 : userId.hashCode())) * 31;
        result = (result + (userType == null ? 0 : userType.hashCode())) * 31;
        result = (result + (orderId == null ? 0 : orderId.hashCode())) * 31;
        result = (result + (siteId == null ? 0 : siteId.hashCode())) * 31;
        result = (result + (orderedByUserId == null ? 0 : orderedByUserId.hashCode())) * 31;
        result = (result + (title == null ? 0 : title.hashCode())) * 31;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        result = (result + (messageTranslation == null ? 0 : messageTranslation.hashCode())) * 31;
        result = (result + createdAt.hashCode()) * 31;
        result = (result + (messageType == null ? 0 : messageType.hashCode())) * 31;
        if (userCompanyName != null) {
            i = userCompanyName.hashCode();
        }
        return result + i;
    }

    @Override
    public String toString() {
        // The output is labelled "Message(" and lists all fourteen fields in declaration order.
        return "Message(id=" + id + ", name=" + name + ", nameTranslationKey=" + nameTranslationKey + ", userId=" + userId + ", userType=" + userType + ", orderId=" + orderId + ", siteId=" + siteId + ", orderedByUserId=" + orderedByUserId + ", title=" + title + ", message=" + message + ", messageTranslation=" + messageTranslation + ", createdAt=" + createdAt + ", messageType=" + messageType + ", userCompanyName=" + userCompanyName + ')';
    }
}
