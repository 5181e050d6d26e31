/*
 * Keeps int counters in one process-wide concurrent map that all callers share. A null key is
 * ignored on put, and it reads as 0, as does any key never set.
 */
package app.collections;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's counters, by key.
 */
public final class CounterStore {

    private static final Map<String, Integer> COUNTERS = new ConcurrentHashMap<>();

    private CounterStore() {
    }

    public static void put(String key, int value) {
        if (key != null) {
            COUNTERS.put(key, value);
        }
    }

    /** Sets the counter to count. */
    public static void update(String key, int count) {
        // The count replaces any earlier value instead of adding to it.
        put(key, count);
    }

    public static int get(String key) {
        Integer value = key == null ? null : COUNTERS.get(key);
        return value == null ? 0 : value;
    }
}
