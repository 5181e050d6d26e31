package app.map;

import d5.GoogleMap;
import qu.ReadOnlyProperty;
import xu.Deferred;

/**
 * A read-only property delegate whose value is a deferred GoogleMap, not the map itself.
 */
public interface MapUpdateSource extends ReadOnlyProperty<Object, Deferred<? extends GoogleMap>> {
}
