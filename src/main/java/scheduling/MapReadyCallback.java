package scheduling;

import adapters.ViewBinder;

import app.ticket.TicketListDeliveryLocation;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * A tap on the delivery-location map of a ticket is a tap on its row: the row goes to the list's
 * click callback (bindViews), as the other ticket rows do. Without a callback nothing happens.
 */
public final class MapReadyCallback implements GoogleMap.OnMapClickListener {
    public final TicketListDeliveryLocation deliveryLocation;
    public final ViewBinder<TicketListDeliveryLocation> callback;

    public MapReadyCallback(TicketListDeliveryLocation deliveryLocation, ViewBinder<TicketListDeliveryLocation> callback) {
        this.deliveryLocation = deliveryLocation;
        this.callback = callback;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        ViewBinder<TicketListDeliveryLocation> viewBinder = this.callback;
        if (viewBinder != null) {
            viewBinder.bindViews(this.deliveryLocation);
        }
    }
}
