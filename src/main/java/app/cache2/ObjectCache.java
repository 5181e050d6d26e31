/*
 * Static lookup of weakly held objects by key; get returns null when the key is absent or its
 * object was already collected.
 */
package app.cache2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ObjectCache {

    public static final Map<String, WeakReference<Object>> objects = new HashMap<>();

    public static Object get(final String key) {
        return objects.containsKey(key) ? objects.get(key).get():null;
    }
}
