/*
 * HashMap from order id to a cached order update, used as the type Gson parses the offline order
 * update preference into. Its overrides check key and value types first and return false for
 * mismatches instead of calling the superclass.
 */
package app.order.cache;

import app.order.api.OrderUpdateApiObject;

import java.util.HashMap;

public final class OrderMap extends HashMap<String, OrderUpdateApiObject> {
    @Override // java.util.HashMap
    public final boolean containsKey(Object obj) {
        if (obj instanceof String) {
            return super.containsKey((String) obj);
        }
        return false;
    }

    @Override // java.util.HashMap, java.util.Map
    public final boolean containsValue(Object obj) {
        if (obj instanceof OrderUpdateApiObject) {
            return super.containsValue((OrderUpdateApiObject) obj);
        }
        return false;
    }

    @Override // java.util.HashMap, java.util.Map
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) {
            return false;
        }
        if (value instanceof OrderUpdateApiObject) {
            return super.remove((String) key, (OrderUpdateApiObject) value);
        }
        return false;
    }
}
