/*
 * Callbacks a cache invokes when a value is added, replaced, removed or cleared.
 */
package app.cache;

public interface CacheListener<V> {
    void onPut(V v);

    void onReplace(V old, V replaceWith);

    void onRemove(V v);

    void onClear();
}
