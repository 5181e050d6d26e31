/*
 * Defines the common contract of a named cache: storing, removing, counting, listing and clearing
 * values, with a list of listeners that implementations notify of changes.
 */
package app.cache;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class that represents any cache type regardless of its storage medium.
 */
public abstract class CacheBase<K, V> {

    public String name;

    /**
     * A plain list, which implementations iterate without locking.
     */
    public final List<CacheListener<V>> listeners;

    public CacheBase(String mName) {
        this.name = mName;
        listeners = new ArrayList<>();
    }

    public CacheBase(String mName, int mode) {
        this.name = mName;
        listeners = new ArrayList<>();
    }

    public abstract V put(K k, V v);

    public abstract V remove(K k);

    public abstract long size();

    public abstract List<V> snapshot();

    public abstract void clear();
}
