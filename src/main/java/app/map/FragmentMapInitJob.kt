/*
 * Obtains a GoogleMap for a map fragment reference once and keeps it there as a Deferred. When no
 * reference exists yet, FragmentMapLaunchJob starts an async child inside a supervisor scope. That
 * child runs FragmentMapAwaitJob, which suspends on getMapAsync. FragmentMapReadyCallback then
 * initializes Maps with the application context and resumes it with the map.
 */
package app.map

import app.util2.AppLogger
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.eltara.k.common.order.map.LifecycleFriendlyMapReferenceFromMapFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class FragmentMapInitJob(
    private val fragment: LifecycleFriendlyMapReferenceFromMapFragment
) {

    suspend fun invokeSuspend(validationUtils: CoroutineScope) {
        // A non-null reference means an earlier call already started loading, so no second
        // getMapAsync request is made.
        if (fragment.mapReference != null) {
            AppLogger.debug(
                "UI",
                "Map already initialized"
            )
            return
        }

        // The map job is launched in its own supervisor scope.
        supervisorScope {
            FragmentMapLaunchJob(fragment)(this)
        }
    }

    private class FragmentMapLaunchJob(
            private val fragment: LifecycleFriendlyMapReferenceFromMapFragment
    ) {
        suspend operator fun invoke(validationUtils: CoroutineScope) {
            // The deferred GoogleMap returned by run is stored as the map reference.
            fragment.mapReference = validationUtils.async {
                FragmentMapAwaitJob(fragment).run()
            }
        }

        private class FragmentMapAwaitJob(
            private val fragment: LifecycleFriendlyMapReferenceFromMapFragment,
        ) {
            suspend fun run(): GoogleMap = suspendCoroutine {
                fragment
                    .mapFactory()
                    .getMapAsync(
                            FragmentMapReadyCallback(
                                    fragment,
                                    it
                            )
                    )
            }

            private class FragmentMapReadyCallback(
                private  val fragment: LifecycleFriendlyMapReferenceFromMapFragment,
                private val continuation: Continuation<GoogleMap>,
            ) : OnMapReadyCallback {
                override fun onMapReady(
                    map: GoogleMap
                ) {
                    // Maps is initialized before the map is handed on, and requireContext throws
                    // if the fragment has no context at this point.
                    MapsInitializer.initialize(fragment.fragment.requireContext().applicationContext)
                    continuation.resume(map)
                }

            }
        }
    }
}
