/*
 * One LiveData Observer class serves several presenter streams, and observerType picks the case.
 * Case 0 applies a map type, case 1 moves the camera to a reported location, case 2 recenters on a
 * selected address, and any other value cancels presenter coroutines when it receives TRUE. Each
 * case reads and writes presenter state directly, including the one-shot animateNextMove and
 * ignoreCameraMove flags. The incoming object is cast to the type the case expects, so pairing an
 * observer with the wrong stream throws ClassCastException.
 */
package app.addressmap;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.address2.LocalAddress;
import app.map.LifecycleMapReferenceKt;
import app.ssd.CollectionUtilsKt;
import app.ui.binding.AddressMapBinding;
import app.utils.LocationUtils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.eltara.k.customer.R;
import com.eltara.customer.orders.create.address.map.AddressMapFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Deferred;
import network.ViewState;
import site.model.Location;

public final class MapObserver implements Observer {
    // Selects which of the presenter's LiveData sources this observer handles.
    public final int observerType;
    public final AddressMapPresenter presenter;

    public MapObserver(AddressMapPresenter addressMapPresenter, int i) {
        this.observerType = i;
        this.presenter = addressMapPresenter;
    }

    @Override
    public final void onChanged(Object obj) {
        LatLng latLng;
        switch (this.observerType) {
            case 0:
                AddressMapPresenter addressMapPresenter = this.presenter;
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(addressMapPresenter, "this$0");
                // Value 1 runs SetMapTypeNormalBlock and shows the satellite icon, value 4 runs
                // SetMapTypeBlock and shows the default icon, and null or any other value does
                // nothing.
                if (num != null && num.intValue() == 1) {
                    AddressMapFragment addressMapFragment = (AddressMapFragment) addressMapPresenter.view;
                    Deferred<GoogleMap> googleMap = addressMapFragment.getMapDeferred();
                    LifecycleOwner viewLifecycleOwner = addressMapFragment.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                    LifecycleMapReferenceKt.awaitWhenCreated(googleMap, viewLifecycleOwner, SetMapTypeNormalBlock.instance);
                    ((AddressMapFragment) addressMapPresenter.view).setMapToggleIcon(R.drawable.ic_map_satellite);
                    return;
                } else if (num == null || num.intValue() != 4) {
                    return;
                } else {
                    AddressMapFragment addressMapFragment2 = (AddressMapFragment) addressMapPresenter.view;
                    Deferred<GoogleMap> googleMap2 = addressMapFragment2.getMapDeferred();
                    LifecycleOwner viewLifecycleOwner2 = addressMapFragment2.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
                    LifecycleMapReferenceKt.awaitWhenCreated(googleMap2, viewLifecycleOwner2, SetMapTypeBlock.instance);
                    ((AddressMapFragment) addressMapPresenter.view).setMapToggleIcon(R.drawable.ic_map_default);
                    return;
                }
            case 1:
                AddressMapPresenter addressMapPresenter2 = this.presenter;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(addressMapPresenter2, "this$0");
                // Ignores null states, states without a Location, and any update while the view
                // model is not loading; otherwise it clears the location error flag and centers on
                // the location at the stored zoom.
                if (viewState == null) {
                    return;
                }
                Location location2 = (Location) viewState.getValue();
                if (location2 == null || !addressMapPresenter2.addressViewModel.isLoading()) {
                    return;
                }
                addressMapPresenter2.addressViewModel.setLocationErrorShown(false);
                // Consumes animateNextMove, so only one move is animated each time the flag is
                // set.
                if (addressMapPresenter2.animateNextMove) {
                    addressMapPresenter2.animateNextMove = false;
                    ((AddressMapFragment) addressMapPresenter2.view).animateCamera(location2.toLatLng(), addressMapPresenter2.getZoom());
                } else {
                    ((AddressMapFragment) addressMapPresenter2.view).moveCamera(location2.toLatLng(), addressMapPresenter2.getZoom());
                }
                return;
            case 2:
                AddressMapPresenter addressMapPresenter3 = this.presenter;
                LocalAddress localAddress = (LocalAddress) obj;
                Intrinsics.checkNotNullParameter(addressMapPresenter3, "this$0");
                // Only a selection with address data and both coordinates is handled; a missing
                // coordinate on either side, or isAutoCenterDisabled, leaves the camera and the
                // confirm button alone.
                if ((localAddress == null ? null : localAddress.address) != null) {
                    Intrinsics.checkNotNullParameter(localAddress, "<this>");
                    Double d = localAddress.latitude;
                    Double d2 = localAddress.longitude;
                    if (d == null || d2 == null) {
                        latLng = null;
                    } else {
                        latLng = new LatLng(d.doubleValue(), d2.doubleValue());
                    }
                    if (latLng == null || addressMapPresenter3.isAutoCenterDisabled) {
                        return;
                    }
                    AddressMapBinding addressMapBinding = ((AddressMapFragment) addressMapPresenter3.view).binding;
                    if (addressMapBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    addressMapBinding.confirmButton.setEnabled(true);
                    // Starting at Float.MAX_VALUE makes a missing camera target count as far away,
                    // so the camera still moves. Example: a distance of 4 in
                    // LocationUtils.distanceTo's units is within the 10 threshold and the camera
                    // stays, while 25 triggers a move.
                    float f = Float.MAX_VALUE;
                    CameraPosition cameraPosition = ((AddressMapFragment) addressMapPresenter3.view).getCameraPosition();
                    if (cameraPosition != null) {
                        LatLng latLng2 = cameraPosition.target;
                        if (latLng2 != null) {
                            f = LocationUtils.distanceTo(latLng2, latLng);
                        }
                    }
                    if (f <= 10.0f) {
                        return;
                    }
                    // Set before moving, so the presenter's onCameraMoveStarted leaves the search
                    // text as it is for this programmatic move.
                    addressMapPresenter3.ignoreCameraMove = true;
                    if (addressMapPresenter3.animateNextMove) {
                        addressMapPresenter3.animateNextMove = false;
                        // Only the animated path writes the coordinates text before moving.
                        addressMapPresenter3.showCoordinates(latLng);
                        ((AddressMapFragment) addressMapPresenter3.view).animateCamera(latLng, addressMapPresenter3.getZoom());
                    } else {
                        ((AddressMapFragment) addressMapPresenter3.view).moveCamera(latLng, addressMapPresenter3.getZoom());
                    }
                    return;
                }
                return;
            default:
                AddressMapPresenter addressMapPresenter4 = this.presenter;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(addressMapPresenter4, "this$0");
                // TRUE hands coroutineJob to cancelAllChildren; null and FALSE leave it running.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    CollectionUtilsKt.cancelAllChildren(addressMapPresenter4.coroutineJob, null, 1, null);
                    return;
                }
                return;
        }
    }
}
