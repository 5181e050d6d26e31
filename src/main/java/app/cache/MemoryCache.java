/*
 * Keeps cache values in an insertion-ordered map wrapped for synchronized access, and every read
 * and write also takes the map's own lock. Changes are reported to the inherited listeners only
 * after that lock has been released.
 */
package app.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents a thread safe cache container
 */
public class MemoryCache<K, V> extends CacheBase<K, V> {
    public final Map<K, V> entries;

    public MemoryCache(String cacheName) {
        super(cacheName, 1);
        entries = Collections.synchronizedMap(new LinkedHashMap<K, V>());
    }

    @Override
    public V put(K key, V entry) {
        // A null key or value is rejected without storing or notifying anyone, and the call
        // returns null.
        if (entry == null || key == null) {
            return null;
        }

        V oldValue;
        synchronized (entries) {
            oldValue = entries.put(key, entry);
        }

        // A new key fires onPut and returns the stored value; an existing key fires onReplace and
        // returns the previous value. For example, put("a", x) on an empty cache returns x, then
        // put("a", y) fires onReplace(x, y) and returns x again.
        if (oldValue == null) {
            for (CacheListener<V> listener : listeners) {
                listener.onPut(entry);
            }
            return entry;
        } else {
            for (CacheListener<V> listener : listeners) {
                listener.onReplace(oldValue, entry);
            }
            return oldValue;
        }
    }

    @Override
    public V remove(K key) {
        V oldValue;
        synchronized (entries) {
            oldValue = entries.remove(key);
        }

        if (oldValue != null) {
            for (CacheListener<V> listener : listeners) {
                listener.onRemove(oldValue);
            }
        }

        return oldValue;
    }

    @Override
    public long size() {
        synchronized (entries) {
            return entries.size();
        }
    }

    @Override
    public List<V> snapshot() {
        List<V> snapshot = new ArrayList<>();

        // Iterating the key set of a synchronized map requires holding its lock, and the result
        // follows insertion order.
        synchronized (entries) {
            for (K key : entries.keySet()) {
                V firmware = peekValue(key);
                if (firmware != null) {
                    snapshot.add(firmware);
                }
            }
            return snapshot;
        }
    }

    @Override
    public void clear() {
        synchronized (entries) {
            entries.clear();
        }

        for (CacheListener<V> listener : listeners) {
            listener.onClear();
        }
    }

    public V peekValue(K key) {
        synchronized (entries) {
            return entries.get(key);
        }
    }
}
