package app.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The bug-reporting SDK's in-memory caches, keyed by name; clear() empties them all (a new user
 * must not see the previous user's cached data).
 */
public final class CacheManager {

    private static CacheManager instance;

    private final Map<String, Map<Object, Object>> caches = new ConcurrentHashMap<>();

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public Map<Object, Object> getCache(String name) {
        return caches.computeIfAbsent(name, k -> new ConcurrentHashMap<>());
    }

    public void clear() {
        for (Map<Object, Object> cache : caches.values()) {
            cache.clear();
        }
    }
}
