/*
 * Helpers that wait for a deferred GoogleMap under a lifecycle, and that attach one map reference
 * to a MapView through its view tag, clearing the tag when the owner is destroyed.
 */
package app.map

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.eltara.k.common.app.doOnDestroy
import com.eltara.k.common.order.map.LifecycleFriendlyMapReferenceWithOwner
import com.eltara.k.customer.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

fun Deferred<out GoogleMap>.awaitWhenCreated(
        lifecycleOwner: LifecycleOwner,
        callback: (map: GoogleMap) -> Unit
): Job {
    // The block runs inside lifecycleScope, so it is cancelled with the owner, and the returned
    // Job lets the caller cancel earlier.
    return lifecycleOwner.lifecycleScope.launchWhenCreated {
        callback(await())
    }
}

fun Deferred<out GoogleMap>.awaitWhenStarted(
        lifecycleOwner: LifecycleOwner,
        callback: (map: GoogleMap) -> Unit
): Job {
    return lifecycleOwner.lifecycleScope.launchWhenStarted {
        callback(await())
    }
}

// The reference is cached in the view's tag so each view gets a single one.
internal fun getOrCreateOwner(
        mapView: MapView,
        lifecycleOwner: LifecycleOwner,
): MapUpdateSource {
    // A cached reference keeps the view and owner lambdas from its first creation, so a later call
    // with another owner still gets the first one.
    return (mapView.getTag(R.id.mapTag) as? LifecycleFriendlyMapReferenceWithOwner)
            ?: LifecycleFriendlyMapReferenceWithOwner(
                    { mapView },
                    { lifecycleOwner },
            ).also {
                mapView.setTag(R.id.mapTag, it)
                doOnDestroy(lifecycleOwner) {
                    mapView.setTag(R.id.mapTag, null)
                }
            }
}
