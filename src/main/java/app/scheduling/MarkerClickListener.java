package app.scheduling;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import adapters.ViewBinder;
import app.orderdetails.OrderDetailsItem;
import app.orderdetails.OrderDetailsMapItem;

/**
 * Taps on the small order map, on a marker or elsewhere, pass the map row to the binder, which
 * opens the full map. Nothing happens when the binder is null.
 */
public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {
    public final ViewBinder<OrderDetailsItem> listener;
    public final OrderDetailsMapItem item;

    public MarkerClickListener(ViewBinder<OrderDetailsItem> listener, OrderDetailsMapItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        onMapClick(null);
        // The tap is used up, so the map neither centres on the marker nor opens its info window.
        return true;
    }

    @Override
    public void onMapClick(LatLng position) {
        if (this.listener != null) {
            this.listener.bindViews(this.item);
        }
    }
}
