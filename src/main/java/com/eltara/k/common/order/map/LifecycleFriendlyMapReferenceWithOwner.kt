package com.eltara.k.common.order.map

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.map.MapUpdateSource
import app.map.OwnerMapInitJob
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

/**
 * The GoogleMap of a MapView, loaded once in the owner's lifecycle scope. Reading it before the
 * load has started, or after the owner is gone, throws.
 */
class LifecycleFriendlyMapReferenceWithOwner(
    val mapViewFactory: () -> MapView,
    val ownerFactory: () -> LifecycleOwner,
) : MapUpdateSource {

    var mapReference: Deferred<GoogleMap>? = null

    init {
        val reference = this
        ownerFactory().lifecycleScope.launch {
            OwnerMapInitJob(reference).invokeSuspend(this)
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Deferred<GoogleMap> =
        mapReference ?: throw IllegalStateException("View is destroyed or not yet initialized")
}
