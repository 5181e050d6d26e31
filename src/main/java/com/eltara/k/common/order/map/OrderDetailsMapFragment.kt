package com.eltara.k.common.order.map

import android.content.Intent
import android.content.pm.PackageManager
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

    /**
     * The location presenter's methods carry scrambled lifecycle names; each call below names the
     * method whose body does the step: onStart sets up the my-location layer when permitted,
     * onPause asks for the device location, onSaveState asks again once the permission is
     * granted, onResume explains a denied permission (offering the app settings), onRestoreState
     * follows a return from the app settings and onLowMemory a location-settings resolution.
     */
    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenter.onPause()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 101) return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.onSaveState()
        } else {
            presenter.onResume()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            101 -> presenter.onRestoreState()
            102 -> presenter.onLowMemory()
        }
    }

    /**
     * The presenter's onStop sets the map up (location, camera, observers); it runs once the view
     * exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onStop()
    }

    companion object {
        @JvmStatic
        fun newInstance(orderId: String, orderItemId: String): OrderDetailsMapFragment =
            OrderDetailsMapFragment().apply {
                arguments = bundleOf("ORDER_ID" to orderId, "ORDER_ITEM_ID" to orderItemId)
            }
    }
}
