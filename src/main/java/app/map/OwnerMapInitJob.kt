/*
 * Starts loading a GoogleMap from a MapView held by a lifecycle-owned reference and stores the
 * pending result on that reference. The async runs directly in the caller's scope, so
 * invokeSuspend returns right after starting it instead of waiting for the map. OwnerMapLaunchJob
 * suspends on getMapAsync, and OwnerMapReadyCallback initializes Maps, then resumes it with the
 * map.
 */
package app.map

import app.util2.AppLogger
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.eltara.k.common.order.map.LifecycleFriendlyMapReferenceWithOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class OwnerMapInitJob(
    private val owner: LifecycleFriendlyMapReferenceWithOwner
) {

    suspend fun invokeSuspend(validationUtils: CoroutineScope) {
        // Any existing Deferred, finished or not, ends the call, so each reference requests
        // getMapAsync at most once through this path.
        if (owner.mapReference != null) {
            AppLogger.debug(
                "UI",
                "Map already initialized"
            )
            return
        }
        owner.mapReference = validationUtils.async {
            OwnerMapLaunchJob(
                owner
            ).run()
        }
    }

    private class OwnerMapLaunchJob(
        private val owner: LifecycleFriendlyMapReferenceWithOwner
    ) {
        suspend fun run(): GoogleMap = suspendCoroutine {
            owner.mapViewFactory().getMapAsync(
                    OwnerMapReadyCallback(
                            owner,
                            it
                    )
            )
        }

        private class OwnerMapReadyCallback(
            private val owner: LifecycleFriendlyMapReferenceWithOwner,
            private val continuation: Continuation<GoogleMap>
        ) : OnMapReadyCallback {
            override fun onMapReady(map: GoogleMap) {
                // The MapView is fetched again from the factory for its context, and Maps is
                // initialized before the continuation resumes.
                MapsInitializer.initialize(owner.mapViewFactory().context.applicationContext)
                continuation.resume(map)
            }
        }

    }
}
