/*
 * Shows a map preview in an order summary, optionally with a pin label and a check-delivery view.
 * The item carries location, zoom and map type, and the view holder copies them into its own
 * fields on each bind. The GoogleMap arrives separately through the asynchronous onMapReady
 * callback. applyCamera reads those shared fields and does nothing until the map is stored.
 * Because both bind and onMapReady call it, the camera gets positioned whichever of the two
 * happens first.
 */
package app.order.summary2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.instabug.library.InstabugContextHolder;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.ViewBinder;

import app.addressmap.TriangleEdgeTreatment;
import app.notifications2.ClickDispatcher;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

public final class MapItem implements SummaryRow {
    public final boolean checkDeliveryVisible;
    public final LatLng location;
    public final int mapType;
    public final boolean pinVisible;
    public final float zoom;

    // the second argument is accepted but not stored
    public MapItem(LatLng location, boolean unusedFlag, boolean pinVisible, boolean checkDeliveryVisible, float zoom, int mapType) {
        this.location = location;
        this.pinVisible = pinVisible;
        this.checkDeliveryVisible = checkDeliveryVisible;
        this.zoom = zoom;
        this.mapType = mapType;
    }

    @Override
    public SummaryAction getAction() {
        // Fixed regardless of location, flags or zoom.
        return SummaryAction.CreateOrderMix.INSTANCE;
    }

    @Override
    public boolean isSameContent(Entry entry) {
        // Any MapItem counts as same content, without comparing location, flags or zoom.
        if (entry instanceof MapItem) {
            return true;
        }
        return false;
    }

    public static final class MapViewHolder extends ListViewHolder implements OnMapReadyCallback {
        public static final int ZERO = 0;
        /**
         * Null until onMapReady stores it; applyCamera checks it before doing anything.
         */
        public GoogleMap map;
        /**
         * Defaults used if the map becomes ready before any bind; each bind overwrites mapType,
         * position and zoom with the item's values.
         */
        public int mapType = 4;
        public LatLng position;
        public float zoom = 17.0f;

        public MapViewHolder(View view) {
            super(view);
            MapView mapView = (MapView) view.findViewById(R.id.summaryMap);
            if (mapView != null) {
                // onCreate with a null bundle runs before getMapAsync, whose callback later
                // reaches onMapReady on this holder.
                mapView.onCreate(null);
                mapView.getMapAsync(this);
            }
        }

        public final void applyCamera(float cameraZoom) {
            // Does nothing before onMapReady. The camera moves only when a position is known, but
            // the map type and click listener are applied whenever the map exists, and the
            // listener is replaced on every call.
            GoogleMap googleMap = this.map;
            if (googleMap != null) {
                LatLng latLng = this.position;
                if (latLng != null) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, cameraZoom));
                }
                googleMap.setMapType(this.mapType);
                googleMap.setOnMapClickListener(new MapItemClickListener(this));
            }
        }

        public void bindMapItem(MapItem mapItem, ViewBinder<MapItem> viewBinder) {
            View view = this.itemView;
            // The row view is disabled but still given a click dispatcher that holds the current
            // item.
            view.setEnabled(false);
            view.setOnClickListener(new ClickDispatcher(viewBinder, mapItem, this));
            // Stored so that a later onMapReady can apply them if the map is not ready yet.
            this.position = mapItem.location;
            this.zoom = mapItem.zoom;
            this.mapType = mapItem.mapType;
            TextView textView = (TextView) view.findViewById(R.id.pin);
            // The pin and checkDeliveryLocation views are used without null checks, so the layout
            // must contain both.
            textView.setVisibility(mapItem.pinVisible ? View.VISIBLE : View.GONE);
            View checkDeliveryView = view.findViewById(R.id.checkDeliveryLocation);
            checkDeliveryView.setVisibility(mapItem.checkDeliveryVisible ? View.VISIBLE : View.GONE);
            // The holder is tagged on the row and the item on the MapView, so either can be read
            // back from its view.
            view.setTag(this);
            MapView mapView = (MapView) view.findViewById(R.id.summaryMap);
            if (mapView != null) {
                mapView.setTag(mapItem);
            }
            applyCamera(mapItem.zoom);
        }

        @Override
        public void bindItem(Entry entry, ViewBinder viewBinder) {
            MapItem mapItem = (MapItem) entry;
            // The pin background is built only on full binds, not in updateItem. It is a shape
            // with a triangular bottom edge (16 dp and 12 dp converted to pixels), a dark fill and
            // a 1 dp stroke.
            TextView textView = (TextView) this.itemView.findViewById(R.id.pin);
            if (textView != null) {
                ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder();
                Context context = textView.getContext();
                float triangleWidth = ExtensionKt.dpToPx(context, 16);
                Context context2 = textView.getContext();
                builder.setBottomEdge(new TriangleEdgeTreatment(triangleWidth, ExtensionKt.dpToPx(context2, 12), false));
                MaterialShapeDrawable pinDrawable = new MaterialShapeDrawable(builder.build());
                pinDrawable.setFillColor(ColorStateList.valueOf(ContextCompat.getColor(textView.getContext(), R.color.backgroundPrimaryDark)));
                Context context3 = textView.getContext();
                pinDrawable.setStroke(ExtensionKt.dpToPx(context3, 1), ContextCompat.getColor(textView.getContext(), R.color.app_middleweight));
                textView.setBackground(pinDrawable);
            }
            bindMapItem(mapItem, viewBinder);
        }

        @Override
        public void updateItem(Entry entry, ViewBinder viewBinder) {
            bindMapItem((MapItem) entry, viewBinder);
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            // Setup runs only when this application context is available; otherwise the map is
            // never stored and applyCamera stays inert for this holder.
            Context context = InstabugContextHolder.applicationContext;
            if (context != null) {
                MapsInitializer.initialize(context);
                View view = this.itemView;
                int padding = view.getResources().getDimensionPixelSize(R.dimen.padding);
                int paddingSmall = view.getResources().getDimensionPixelSize(R.dimen.paddingSmall);
                // The map gets small padding on the sides, none on top and the larger padding at
                // the bottom.
                googleMap.setPadding(paddingSmall, 0, paddingSmall, padding);
                googleMap.getUiSettings().setMapToolbarEnabled(false);
                googleMap.setMyLocationEnabled(false);
                this.map = googleMap;
                // Applies any location, zoom and map type stored by a bind that ran before the map
                // was ready.
                applyCamera(this.zoom);
            }
        }
    }
}
