/*
 * Drives the order details map from lifecycle callbacks by updating a shared MapUiState and moving
 * the camera on its OrderMapFragmentHost. Whenever the model's target LiveData holds a location
 * the camera is moved there, otherwise the model's camera is reset. onStop registers an
 * OrderMapLocationObserver bound to this presenter on that target. onResume and onDestroyView
 * handle the location permission path: a dialog that leads to settings, and launching the app's
 * settings page.
 */
package app.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import app.activity.OrderMapLocationObserver;
import com.google.android.gms.maps.model.LatLng;
import com.eltara.k.common.order.map.OrderDetailsMapFragment;
import com.eltara.k.customer.R;
import dagger.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.map.CameraSetupAction;
import app.map.LifecycleMapReferenceKt;
import app.map.MapActions;
import app.map.MapDialogClickListener;
import app.map.MapUiState;
import app.map.OrderMapFragmentHost;
import network.LiveDataResultKt;
import app.util2.DialogFactory;
import kotlinx.coroutines.Deferred;

public final class OrderDetailsMapPresenter implements MapActions {
    /**
     * Not null-checked in the constructor, unlike view, and read by every callback except
     * onDestroyView.
     */
    public final MapUiState mapModel;
    public final OrderMapFragmentHost view;

    public OrderDetailsMapPresenter(OrderMapFragmentHost orderMapFragmentHost, MapUiState mapUiState) {
        Intrinsics.checkNotNullParameter(orderMapFragmentHost, "view");
        this.view = orderMapFragmentHost;
        this.mapModel = mapUiState;
    }

    @Override
    public void onDestroyView() {
        // The host must really be an OrderDetailsMapFragment; the same cast in onResume, onStart
        // and onStop throws ClassCastException for any other host.
        OrderDetailsMapFragment orderDetailsMapFragment = (OrderDetailsMapFragment) view;
        Activity activity = orderDetailsMapFragment.getActivity_2();
        if (activity != null) {
            // Opens the system settings page of this app
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            // Request code 101 lets the fragment recognise the return from the settings screen in
            // onActivityResult; nothing is launched when the fragment has no activity.
            orderDetailsMapFragment.startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onLowMemory() {
        // Unlocked: stop animating, hide the map and reset the camera. Locked: keep the map and
        // only re-center on the target if one is set.
        if (!mapModel.isLocked()) {
            mapModel.setAnimating(false);
            mapModel.setMapVisible(false);
            mapModel.resetCamera();
            return;
        }
        LatLng latLng = LiveDataResultKt.getValueOrNull(mapModel.getTargetLiveData());
        if (latLng != null) {
            OrderMapFragmentHost.MapFragmentDefaults.moveCamera(view, latLng, null, 2, null);
        }
    }

    @Override
    public void onPause() {
        mapModel.resetCamera();
    }

    @Override
    public void onResume() {
        OrderDetailsMapFragment orderDetailsMapFragment = (OrderDetailsMapFragment) view;
        androidx.fragment.app.FragmentActivity activity = orderDetailsMapFragment.getActivity_2();
        // The dialog path runs when there is no activity or Android reports that no rationale is
        // needed, which covers never-asked and permanently denied, and the camera is not moving;
        // with rationale true only setMapVisible runs. Both paths end with the map visible.
        if ((activity == null ? true : !androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) && !mapModel.isCameraMoving()) {
            OrderDetailsMapFragment orderDetailsMapFragment2 = (OrderDetailsMapFragment) view;
            Context context = orderDetailsMapFragment2.getContext();
            if (context != null) {
                Lazy<DialogFactory> addressSource = orderDetailsMapFragment2.alertDialogBuilderWrapper;
                // Guards the injected Lazy like an uninitialised lateinit property, throwing
                // before any dialog is built.
                if (addressSource == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("alertDialogBuilderWrapper");
                    throw null;
                }
                DialogFactory dialogFactory = addressSource.get();
                Intrinsics.checkNotNullExpressionValue(dialogFactory, "alertDialogBuilderWrapper.get()");
                DialogFactory dialogFactory2 = dialogFactory;
                // Location permission dialog that leads the user to the app settings
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, 0);
                builder.setTitle(R.string.kMapp_appLocationPermissionDialog_android3rdLevelTitle);
                builder.setMessage(R.string.kMapp_appLocationPermissionDialog_android3rdLevelText);
                // The integer argument tells the shared listener type which button it serves: 0
                // for settings, 1 for cancel.
                builder.setPositiveButton(R.string.common_dialog_button_settings, new MapDialogClickListener(orderDetailsMapFragment2, 0));
                builder.setNegativeButton(R.string.common_dialog_button_cancel, new MapDialogClickListener(orderDetailsMapFragment2, 1));
                builder.create();
                builder.show();
            }
            mapModel.setMapVisible(true);
        } else {
            mapModel.setMapVisible(true);
        }
    }

    @Override
    public void onRestoreState() {
        mapModel.setMapVisible(true);
        LatLng latLng = LiveDataResultKt.getValueOrNull(mapModel.getTargetLiveData());
        // unit records whether a camera move happened, so the reset below runs only when there is
        // no target.
        Unit unit = null;
        if (latLng != null) {
            OrderMapFragmentHost.MapFragmentDefaults.moveCamera(view, latLng, null, 2, null);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            mapModel.resetCamera();
        }
    }

    @Override
    public void onSaveState() {
        mapModel.resetCamera();
    }

    @Override
    public void onStart() {
        // Waits on the map Deferred only once the model reports the map ready; awaitWhenCreated
        // ties the wait to the view lifecycle owner and is given CameraSetupAction.
        if (mapModel.isMapReady()) {
            OrderDetailsMapFragment orderDetailsMapFragment = (OrderDetailsMapFragment) view;
            Deferred<com.google.android.gms.maps.GoogleMap> mapDeferred = orderDetailsMapFragment.getMapDeferred();
            LifecycleOwner viewLifecycleOwner = orderDetailsMapFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            LifecycleMapReferenceKt.awaitWhenCreated(mapDeferred, viewLifecycleOwner, CameraSetupAction.INSTANCE);
        }
    }

    @Override
    public void onStop() {
        // Each call registers a new OrderMapLocationObserver; LiveData keeps it until the owner
        // returned by getLiveDataOwner is destroyed.
        mapModel.getTargetLiveData().observe(((OrderDetailsMapFragment) view).getLiveDataOwner(), new OrderMapLocationObserver(this));
    }
}
