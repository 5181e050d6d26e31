/*
 * Holds the sync dependencies and an event tracker together so attribute save callbacks can reach
 * them.
 */
package app.attributes;

import events.EventTracker;

public class AttributesRepository {

    public final SyncDependencies dependencies;
    public final EventTracker store;

    public AttributesRepository(SyncDependencies dependencies,
                                EventTracker store) {
        this.dependencies = dependencies;
        this.store = store;
    }

}
