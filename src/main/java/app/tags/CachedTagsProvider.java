/*
 * Supplies tags by reading experiments from a reader held in ObjectCache. When the cache has no
 * reader under the interface's name, a new ExperimentsDbReader is created and stored behind a weak
 * reference.
 */
package app.tags;

import app.cache2.ObjectCache;
import app.experiments.ExperimentsDbReader;
import app.experiments.ExperimentsReader;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CachedTagsProvider implements TagsProvider {

    @Override
    public List<String> getTags() {
        ExperimentsReader experiments;
        // Locking on ObjectCache.class keeps the lookup and the insert together, so two threads do
        // not both create and store a reader for the same name.
        synchronized (ObjectCache.class) {
            String name = ExperimentsReader.class.getName();
            Object instance = ObjectCache.get(name);
            if (instance == null) {
                // cache a weakly referenced default reader under the interface name
                instance = new ExperimentsDbReader();
                Map<String, WeakReference<Object>> objects = ObjectCache.objects;
                WeakReference reference = new WeakReference<>(instance);
                ((HashMap) objects).put(name, reference);
            }
            experiments = (ExperimentsReader) instance;
        }
        // The read runs outside the lock, using the strong local reference to the reader.
        return experiments.getExperiments();
    }
}
