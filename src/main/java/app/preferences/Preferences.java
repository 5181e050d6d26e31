package app.preferences;

import app.order.cache.OrderMap;

/**
 * Shared preference definitions read by the order update cache.
 */
public final class Preferences {

    public static final Preference<OrderMap> OFFLINE_ORDER_UPDATE = OfflineOrderUpdatePreference.INSTANCE;

    private Preferences() {
    }
}
