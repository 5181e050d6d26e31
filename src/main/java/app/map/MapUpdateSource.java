/*
 * Read-only property delegate that yields a deferred GoogleMap for any owning object.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import kotlin.properties.ReadOnlyProperty;
import kotlinx.coroutines.Deferred;

public interface MapUpdateSource extends ReadOnlyProperty<Object, Deferred<? extends GoogleMap>> {
}
