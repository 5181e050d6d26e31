/*
 * Sets up a GoogleMap for a delivery location row when called with the map as its one argument.
 * When the flag passed first is true, it also switches off the map toolbar and buildings and
 * installs a map click listener built from the location and binder. In every call it moves the
 * camera to the location, if it has one, at zoom 17, then clears the map and adds one marker per
 * entry of the location's marker list. The marker options are built with the context of the row's
 * root view, and the call returns Unit.
 */
package app.ticket;

import android.content.Context;

import adapters.ViewBinder;
import com.google.android.gms.maps.CameraUpdateFactory;
import app.ui.binding2.ViewHolderTicketWaterInputBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.map.MapMarker;
import com.google.android.gms.maps.GoogleMap;
import scheduling.MapReadyCallback;

import com.google.android.gms.maps.model.LatLng;

public final class MapMarkersInitializer extends Lambda implements Function1 {
    /**
     * Despite its name, this flag gates only the toolbar, buildings and click-listener setup; the
     * camera is moved with moveCamera, without animation, whether it is true or false.
     */
    public final boolean animateCamera;
    public final ViewBinder<TicketListDeliveryLocation> callback;
    public final ViewHolderTicketWaterInputBinding binding;
    public final TicketListDeliveryLocation deliveryLocation;

    public MapMarkersInitializer(boolean z, TicketListDeliveryLocation ticketListDeliveryLocation, ViewBinder<TicketListDeliveryLocation> viewBinder, ViewHolderTicketWaterInputBinding viewHolderTicketWaterInputBinding) {
        super(1);
        this.animateCamera = z;
        this.deliveryLocation = ticketListDeliveryLocation;
        this.callback = viewBinder;
        this.binding = viewHolderTicketWaterInputBinding;
    }

    @Override
    public Object invoke(Object obj) {
        GoogleMap cameraStateHolder = (GoogleMap) obj;
        Intrinsics.checkNotNullParameter(cameraStateHolder, "$this$awaitWhenStarted");
        if (this.animateCamera) {
            cameraStateHolder.getUiSettings().setMapToolbarEnabled(false);
            cameraStateHolder.setBuildingsEnabled(false);
            // The click listener receives the location and binder, so map clicks are handled for
            // this item.
            cameraStateHolder.setOnMapClickListener(new MapReadyCallback(this.deliveryLocation, this.callback));
        }
        LatLng latLng = this.deliveryLocation.location;
        // A null location leaves the camera where it was; the markers are still redrawn.
        if (latLng != null) {
            cameraStateHolder.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0f));
        }
        // Clearing first removes everything drawn on the map by an earlier call, so each call
        // shows exactly the current list of markers.
        cameraStateHolder.clear();
        Iterable<MapMarker> iterable = this.deliveryLocation.markers;
        ViewHolderTicketWaterInputBinding viewHolderTicketWaterInputBinding = this.binding;
        for (MapMarker mapMarker : iterable) {
            // The context is read from the row's root for each marker; the list may be empty, in
            // which case the map stays cleared.
            Context context = viewHolderTicketWaterInputBinding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            cameraStateHolder.addMarker(mapMarker.toMarkerOptions(context));
        }
        return Unit.INSTANCE;
    }
}
