package com.eltara.k.common.order.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.map.FragmentMapInitJob
import app.map.MapUpdateSource
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

/**
 * The GoogleMap of a SupportMapFragment, loaded once in the fragment's lifecycle scope. Reading it
 * before the load has started throws.
 */
class LifecycleFriendlyMapReferenceFromMapFragment(
    val fragment: Fragment,
    val mapFactory: () -> SupportMapFragment,
) : MapUpdateSource {

    var mapReference: Deferred<GoogleMap>? = null

    init {
        val reference = this
        fragment.lifecycleScope.launch {
            FragmentMapInitJob(reference).invokeSuspend(this)
        }
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Deferred<GoogleMap> =
        mapReference ?: throw IllegalStateException("View is destroyed or not yet initialized")
}
