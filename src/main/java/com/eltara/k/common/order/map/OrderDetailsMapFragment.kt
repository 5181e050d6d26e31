package com.eltara.k.common.order.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.map.OrderMapCameraIdleListener
import app.map.CameraController
import app.map.MapMarker
import app.map.OrderMapHost
import app.map.awaitWhenStarted
import app.util2.DialogFactory
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.customer.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import dagger.Lazy
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

/**
 * Live map of an order item (arguments ORDER_ID and ORDER_ITEM_ID): the job site, the plants and
 * the trucks of the item, moved by socket location updates. Shown over the order details.
 */
class OrderDetailsMapFragment : BaseFragment(), OrderMapHost {

    lateinit var alertDialogBuilderWrapper: Lazy<DialogFactory>
    lateinit var presenter: CameraController

    /**
     * The markers to draw; set by the presenter's observer of the order details.
     */
    @JvmField
    val markers = MutableStateFlow<List<MapMarker>>(emptyList())

    val mapDeferred: Deferred<GoogleMap> by LifecycleFriendlyMapReferenceFromMapFragment(this) {
        childFragmentManager.findFragmentById(R.id.orderMap) as SupportMapFragment
    }

    fun getActivity_2(): FragmentActivity? = activity

    fun getLiveDataOwner(): LifecycleOwner = viewLifecycleOwner

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_details_map, container, false)

    override fun initMap() {
        mapDeferred.awaitWhenStarted(viewLifecycleOwner) { map ->
            map.uiSettings.isMapToolbarEnabled = false
            map.setOnCameraIdleListener(OrderMapCameraIdleListener(this, map))
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                markers.collect { list ->
                    map.clear()
                    val context = context ?: return@collect
                    list.forEach { map.addMarker(it.toMarkerOptions(context)) }
                }
            }
        }
    }

    override fun moveCameraTo(latLng: LatLng, zoom: Float?) {
        mapDeferred.awaitWhenStarted(viewLifecycleOwner) { map ->
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom ?: map.cameraPosition.zoom))
        }
    }

    override fun animateCameraTo(latLng: LatLng, zoom: Float) {
        mapDeferred.awaitWhenStarted(viewLifecycleOwner) { map ->
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
        }
    }

    override fun showHybridMap() {
        mapDeferred.awaitWhenStarted(viewLifecycleOwner) { it.mapType = GoogleMap.MAP_TYPE_HYBRID }
    }

    override fun showNormalMap() {
        mapDeferred.awaitWhenStarted(viewLifecycleOwner) { it.mapType = GoogleMap.MAP_TYPE_NORMAL }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    /**
     * The presenter's onStop sets the map up (location, camera, observers); it runs once the view
     * exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        presenter.onSaveState()
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            presenter.onRestoreState()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(orderId: String, orderItemId: String): OrderDetailsMapFragment =
            OrderDetailsMapFragment().apply {
                arguments = bundleOf("ORDER_ID" to orderId, "ORDER_ITEM_ID" to orderItemId)
            }
    }
}
