/*
 * HashMap from String keys to PayloadUpdate values, parsed from and saved to the offline payload
 * preference; lookups and removals with a key or value of another type return false.
 */
package payload.cache;

import java.util.HashMap;

import app.cart.PayloadUpdate;

public final class PayloadUpdateMap extends HashMap<String, PayloadUpdate> {
    @Override
    public final boolean containsKey(Object key) {
        // A null key also fails this check, so containsKey(null) is false even if a null key was
        // put.
        if (!(key instanceof String)) {
            return false;
        }
        return super.containsKey((String) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof PayloadUpdate)) {
            return false;
        }
        return super.containsValue((PayloadUpdate) value);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (!(key instanceof String)) {
            return false;
        }
        if (!(value instanceof PayloadUpdate)) {
            return false;
        }
        return super.remove((String) key, (PayloadUpdate) value);
    }
}
