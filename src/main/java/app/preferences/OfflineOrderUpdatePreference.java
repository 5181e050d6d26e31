/*
 * OrderMap preference under offline_order_update; reads through INSTANCE with nothing saved return
 * the one OrderMap created when INSTANCE was constructed.
 */
package app.preferences;

import app.order.cache.OrderMap;

public final class OfflineOrderUpdatePreference extends Preference<OrderMap> {

    public static final OfflineOrderUpdatePreference INSTANCE = new OfflineOrderUpdatePreference();

    public OfflineOrderUpdatePreference() {
        super("offline_order_update", new OrderMap());
    }
}
