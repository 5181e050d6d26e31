package app.cache2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ObjectCache {

    public static final Map<String, WeakReference<Object>> cache = new HashMap<>();

    public static Object get2(final String key) {
        // Returns null both for absent keys and for entries whose referent was collected.
        return cache.containsKey(key) ? cache.get(key).get():null;
    }
}
