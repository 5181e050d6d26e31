package app.collections;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.model.UsageEvent;

/**
 * The SDK's usage events (how often and when last something happened), by key.
 */
public final class UsageStore {

    private static final Map<String, UsageEvent> EVENTS = new ConcurrentHashMap<>();

    private UsageStore() {
    }

    /** Null when the key has no event. */
    public static UsageEvent get(String key) {
        return key == null ? null : EVENTS.get(key);
    }

    public static void save(UsageEvent event) {
        if (event != null && event.key != null) {
            EVENTS.put(event.key, event);
        }
    }
}
