package mapping;

import app.api.models.OrderNotificationSettings;
import app.notification.NotificationSettings;

/**
 * Maps the app's notification settings to the object the server and the stored preference use.
 */
public final class FieldNameResolver {
    private FieldNameResolver() {
    }

    /**
     * New API objects are built on every call, so the result shares nothing with the settings.
     */
    public static OrderNotificationSettings toApiObject(NotificationSettings settings) {
        OrderNotificationSettings apiObject = new OrderNotificationSettings();
        apiObject.distinctive_sound_dispatch_messages = settings.distinctiveSoundDispatchMessages;
        apiObject.listed_orders = settings.listedOrders.toApiObject();
        apiObject.unlisted_orders = settings.unlistedOrders.toApiObject();
        return apiObject;
    }
}
