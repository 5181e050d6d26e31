/*
 * Callback run with the created GoogleMap that places the ticket's markers and frames the camera
 * around them. It may build a vehicle marker from an inflated TruckIcon layout rendered to a
 * bitmap. It pairs that marker with a jobsite marker, or uses a plant marker with the jobsite one
 * when there is no vehicle, and adds them to the map. The vehicle Marker is kept in the fragment's
 * mapController for HorizontalScrollAlphaBlock to fade. Bounds over the marker positions then
 * choose the camera update, and the first run stores the resulting zoom and target in the view
 * model.
 */
package app.payloads;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.eltara.k.common.order.map.TruckIcon;
import com.eltara.k.customer.R;
import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

public final class MapMarkersBlock extends Lambda implements Function1 {
    public final CustomerTicketsFragment fragment;
    public final LatLng jobsitePosition;
    public final LatLng markerPosition;
    public final String markerText;
    public final LatLng plantPosition;

    public MapMarkersBlock(CustomerTicketsFragment fragment, LatLng markerPosition, String markerText, LatLng jobsitePosition, LatLng plantPosition) {
        super(1);
        this.fragment = fragment;
        this.markerPosition = markerPosition;
        this.markerText = markerText;
        this.jobsitePosition = jobsitePosition;
        this.plantPosition = plantPosition;
    }

    @Override
    public final Object invoke(Object o) {
        com.google.android.gms.maps.GoogleMap googleMap = (com.google.android.gms.maps.GoogleMap) o;
        Intrinsics.checkNotNullParameter(googleMap, "$this$awaitWhenCreated");
        CustomerTicketsFragment customerTicketsFragment = this.fragment;
        LatLng latLng = this.markerPosition;
        String text = this.markerText;
        kotlin.reflect.KProperty[] properties = CustomerTicketsFragment.PROPERTIES;
        Objects.requireNonNull(customerTicketsFragment);
        com.google.android.gms.maps.model.MarkerOptions markerOptions = null;
        // With no vehicle position there is no vehicle marker: markerOptions stays null and the
        // plant marker takes its place below.
        if (latLng != null) {
            com.google.android.gms.maps.model.MarkerOptions markerOptions2 = new com.google.android.gms.maps.model.MarkerOptions();
            View inflate = customerTicketsFragment.getLayoutInflater().inflate(R.layout.vehicle_map_marker, null, false);
            // The text and new view id are applied only when the inflated root is a TruckIcon; any
            // other root view is still rendered.
            TruckIcon truckIcon = inflate instanceof TruckIcon ? (TruckIcon) inflate : null;
            if (truckIcon != null) {
                truckIcon.setId(View.generateViewId());
                truckIcon.setText(text);
            }
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            // Size 0 with mode 0 is an UNSPECIFIED spec, so the view measures to its own content,
            // and those measured sizes set the bitmap size, the layout bounds and what is drawn.
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            inflate.measure(makeMeasureSpec, makeMeasureSpec);
            Bitmap createBitmap = Bitmap.createBitmap(inflate.getMeasuredWidth(), inflate.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
            inflate.draw(canvas);
            Intrinsics.checkNotNullExpressionValue(createBitmap, "bitmap");
            markerOptions2.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(createBitmap));
            // Anchor (0, 1) puts the icon's bottom-left corner on the position instead of its
            // centre.
            markerOptions2.anchor(0.0f, 1.0f);
            markerOptions2.position(latLng);
            markerOptions = markerOptions2;
        }
        com.google.android.gms.maps.model.MarkerOptions jobsiteMarker = CustomerTicketsFragment.createMarkerOptions(this.fragment, this.jobsitePosition, R.drawable.ic_map_jobsite);
        List listOfNonNull;
        if (markerOptions == null) {
            // listOfNotNull drops null options, so the list holds zero, one or two entries.
            listOfNonNull = kotlin.collections.CollectionsKt.listOfNotNull(new com.google.android.gms.maps.model.MarkerOptions[]{CustomerTicketsFragment.createMarkerOptions(this.fragment, this.plantPosition, R.drawable.ic_map_plant), jobsiteMarker});
        } else {
            listOfNonNull = kotlin.collections.CollectionsKt.listOfNotNull(new com.google.android.gms.maps.model.MarkerOptions[]{markerOptions, jobsiteMarker});
        }
        CustomerTicketsFragment customerTicketsFragment2 = this.fragment;
        for (com.google.android.gms.maps.model.MarkerOptions markerOptions3 : (List<com.google.android.gms.maps.model.MarkerOptions>) listOfNonNull) {
            // Only the vehicle options match here, so mapController receives that Marker and the
            // other markers are added without keeping a reference.
            if (Intrinsics.areEqual(markerOptions3, markerOptions)) {
                customerTicketsFragment2.mapController = googleMap.addMarker(markerOptions3);
            } else {
                googleMap.addMarker(markerOptions3);
            }
        }
        // The list holds no nulls, so when markerOptions is null this check is true and
        // mapController is cleared of any marker kept from an earlier run.
        if (!CollectionsKt.contains(listOfNonNull, markerOptions)) {
            this.fragment.mapController = null;
        }
        CustomerTicketsFragment customerTicketsFragment3 = this.fragment;
        Objects.requireNonNull(customerTicketsFragment3);
        // Bounds around all markers; longitudes may wrap across the antimeridian
        double south = Double.POSITIVE_INFINITY;
        double north = Double.NEGATIVE_INFINITY;
        double west = Double.NaN;
        Iterator it = listOfNonNull.iterator();
        double east = Double.NaN;
        while (it.hasNext()) {
            LatLng position = ((com.google.android.gms.maps.model.MarkerOptions) it.next()).getPosition();
            Preconditions.checkNotNull(position, "point must not be null");
            south = Math.min(south, position.latitude);
            north = Math.max(north, position.latitude);
            double longitude = position.longitude;
            if (Double.isNaN(west)) {
                west = longitude;
                east = longitude;
            } else if (west <= east) {
                if (!(west <= longitude && longitude <= east)) {
                    if (((west - longitude) + 360.0d) % 360.0d < ((longitude - east) + 360.0d) % 360.0d) {
                        west = longitude;
                    } else {
                        east = longitude;
                    }
                }
            } else if (!(west <= longitude) && !(longitude <= east)) {
                if (((west - longitude) + 360.0d) % 360.0d < ((longitude - east) + 360.0d) % 360.0d) {
                    west = longitude;
                } else {
                    east = longitude;
                }
            }
        }
        // Throws IllegalArgumentException when the list is empty, that is, when no marker options
        // were created at all.
        Preconditions.checkArgument(!Double.isNaN(west), "no included points");
        LatLngBounds latLngBounds = new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        com.google.android.gms.maps.CameraUpdate cameraUpdate;
        // A single marker has no area to fit, so the camera centres on it at zoom 12.
        if (listOfNonNull.size() == 1) {
            cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(((com.google.android.gms.maps.model.MarkerOptions) listOfNonNull.get(0)).getPosition(), 12.0f);
        } else {
            int widthPixels = customerTicketsFragment3.getResources().getDisplayMetrics().widthPixels;
            int height = customerTicketsFragment3.getPageCount();
            // The height argument is getPageCount(), and the padding is 20% of it, truncated; for
            // example, 500 gives 100.
            int padding = (int) (height * 0.2d);
            Preconditions.checkNotNull(latLngBounds, "bounds must not be null");
            cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(latLngBounds, widthPixels, height, padding);
        }
        // The first run uses moveCamera and seeds the view model's zoom and camera target from
        // the resulting position. Every later run uses animateCamera and leaves them unchanged.
        if (customerTicketsFragment3.pendingRefresh) {
            googleMap.animateCamera(cameraUpdate);
        } else {
            googleMap.moveCamera(cameraUpdate);
            customerTicketsFragment3.pendingRefresh = true;
            CameraPosition cameraPosition = googleMap.getCameraPosition();
            // Zoom and target are written only when the map reports a camera position that has a
            // target.
            if (cameraPosition != null) {
                LatLng target = cameraPosition.target;
                if (target != null) {
                    MapHeaderHandler observer = customerTicketsFragment3.getMapHeaderPresenter();
                    float zoom = cameraPosition.zoom;
                    MapHeaderPresenter mapHeaderPresenter = (MapHeaderPresenter) observer;
                    mapHeaderPresenter.viewModel.setZoom(zoom);
                    mapHeaderPresenter.viewModel.setSelectedLocation(target);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
