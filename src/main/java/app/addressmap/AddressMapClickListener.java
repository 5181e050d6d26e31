/*
 * Handles clicks for the address map screen, with one listener class shared by several views and
 * the action code picking the behavior. Each branch gets the presenter from the fragment and works
 * through the presenter's address view model, its selected-address store and its view, which is
 * cast back to AddressMapFragment. Code 0 confirms the chosen address and leaves the screen. Code
 * 1 centres on the device location or requests it. Every other code toggles the map type.
 */
package app.addressmap;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.address2.LocalAddress;
import app.orders.address.SelectedAddressStore;
import app.utils.LocationUtils;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.eltara.k.customer.R;
import com.eltara.customer.orders.create.address.map.AddressMapFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import network.ViewState;

import site.model.Location;

import ui.feedback.SnackbarHelper;

public final class AddressMapClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 confirms the address, 1 handles the location button, and
     * anything else toggles the map type.
     */
    public final int action;
    public final AddressMapFragment fragment;

    public AddressMapClickListener(AddressMapFragment addressMapFragment, int action) {
        this.action = action;
        this.fragment = addressMapFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AddressMapFragment addressMapFragment = this.fragment;
                AddressMapFragment.Companion companion = AddressMapFragment.Companion;
                Intrinsics.checkNotNullParameter(addressMapFragment, "this$0");
                AddressMapPresenter addressMapPresenter = (AddressMapPresenter) addressMapFragment.getPresenter();
                // A null selection makes the click do nothing: there is no store update and no
                // navigation.
                LocalAddress localAddress = addressMapPresenter.addressViewModel.getSelectedAddress().getValue();
                if (localAddress != null) {
                    // The store is written only when the view model's address differs from the one
                    // it already holds; an equal address goes straight to navigation.
                    if (!Intrinsics.areEqual(localAddress, ((SelectedAddressStore) addressMapPresenter.addressProviderLazy$delegate.getValue()).getSelectedAddress().getValue())) {
                        // In read-only mode a snackbar is shown first, but the store is still
                        // updated afterwards. An uninitialised snackbarUtils ends in an exception
                        // instead.
                        if (addressMapPresenter.isReadOnly) {
                            AddressMapView mapView = addressMapPresenter.view;
                            String string = addressMapPresenter.strings.getString(R.string.kMCapp_snackbar_logisticsUpdatedText);
                            AddressMapFragment addressMapFragment2 = (AddressMapFragment) mapView;
                            Objects.requireNonNull(addressMapFragment2);
                            Intrinsics.checkNotNullParameter(string, "text");
                            SnackbarHelper snackbarHelper = addressMapFragment2.snackbarUtils;
                            if (snackbarHelper != null) {
                                SnackbarHelper.showSnackbarDefaults$default(snackbarHelper, addressMapFragment2.getView(), string, null, false, 0, null, 60);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("snackbarUtils");
                                throw null;
                            }
                        }
                        ((SelectedAddressStore) addressMapPresenter.addressProviderLazy$delegate.getValue()).setSelectedAddress(localAddress);
                    }
                    // Leaving the screen with navigateUp happens whether or not the address
                    // changed.
                    AddressMapFragment mapFragment = (AddressMapFragment) addressMapPresenter.view;
                    Intrinsics.checkParameterIsNotNull(mapFragment, "$this$findNavController");
                    NavController navController = NavHostFragment.findNavController(mapFragment);
                    Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                    navController.navigateUp();
                }
                return;
            case 1:
                AddressMapFragment addressMapFragment3 = this.fragment;
                AddressMapFragment.Companion companion2 = AddressMapFragment.Companion;
                Intrinsics.checkNotNullParameter(addressMapFragment3, "this$0");
                AddressMapPresenter addressMapPresenter2 = (AddressMapPresenter) addressMapFragment3.getPresenter();
                // Without search enabled, the button clears the permission and Play services
                // resolution flags, marks the location error as shown and asks for fresh location
                // updates instead of moving the camera.
                if (!addressMapPresenter2.addressViewModel.isSearchEnabled()) {
                    addressMapPresenter2.addressViewModel.setLocationPermissionRequired(false);
                    addressMapPresenter2.addressViewModel.setPlayServicesResolutionRequested(false);
                    addressMapPresenter2.addressViewModel.setLocationErrorShown(true);
                    addressMapPresenter2.addressViewModel.requestLocationUpdates();
                } else {
                    // With search enabled, the camera moves only when a current location value
                    // exists; a missing state or a null value leaves the map as it is.
                    ViewState<Location> viewState = (ViewState) addressMapPresenter2.addressViewModel.getCurrentLocation().getValue();
                    if (viewState != null) {
                        Location location = viewState.getValue();
                        if (location != null) {
                            CameraPosition cameraPosition = ((AddressMapFragment) addressMapPresenter2.view).getCameraPosition();
                            // Float.MIN_VALUE is the smallest positive float, so with no camera
                            // position or target the distance stays under the threshold and the
                            // camera does not move.
                            float f = Float.MIN_VALUE;
                            if (cameraPosition != null) {
                                LatLng target = cameraPosition.target;
                                if (target != null) {
                                    f = LocationUtils.distanceTo(target, location.toLatLng());
                                }
                            }
                            // Moves only when the target is more than 10 units from the location,
                            // as measured by LocationUtils.distanceTo. A distance of 25 moves the
                            // camera at the presenter's zoom, and a distance of 4 leaves it.
                            if (f > 10.0f) {
                                AddressMapView mapView2 = addressMapPresenter2.view;
                                LatLng latLng = location.toLatLng();
                                float zoom = addressMapPresenter2.getZoom();
                                ((AddressMapFragment) mapView2).moveCamera(latLng, zoom);
                            }
                        }
                    }
                }
                return;
            case 2:
                AddressMapFragment addressMapFragment5 = this.fragment;
                AddressMapFragment.Companion companion3 = AddressMapFragment.Companion;
                Intrinsics.checkNotNullParameter(addressMapFragment5, "this$0");
                ((AddressMapPresenter) addressMapFragment5.getPresenter()).toggleMapType();
                return;
            // Codes other than 0, 1 and 2 behave like 2 and toggle the map type.
            default:
                AddressMapFragment addressMapFragment6 = this.fragment;
                Intrinsics.checkNotNullParameter(addressMapFragment6, "this$0");
                ((AddressMapPresenter) addressMapFragment6.getPresenter()).toggleMapType();
                return;
        }
    }
}
