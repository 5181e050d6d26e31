/*
 * Checks the live map of an order item under Robolectric against a stub back end, by reading the
 * markers the map fragment publishes instead of the drawn map. One test shows the map fragment for
 * order-1's item inside the details activity. The other opens a payload's details, simulates a
 * click on its ticket map, and finds the map fragment the click brings up among nested fragments.
 * Both read markers through the markers helper, which polls until two or more are set.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.dispatch.TicketsMapClickListener;
import app.map.MapMarker;
import app.ticket.model.TicketIds;
import com.eltara.k.common.order.map.OrderDetailsMapFragment;
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity;
import com.eltara.k.customer.payloads.details.pages.ui.CustomerTicketsFragment;
import com.google.android.gms.maps.model.LatLng;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** The live map of an order item, opened from the order's details or from a ticket's map, pins the delivery address, the plant and the item's truck. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderMapTest {

    @Test
    public void theMapPinsTheDeliveryAndTheItemsTruck() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            OrderDetailsActivity activity = AppStart.openSignedIn(backend, OrderDetailsActivity.class,
                    app -> OrderDetailsActivity.createIntent(app, "order-1", null));
            // Built for order-1 and its item order-item-1, then shown inside the details activity
            // already open for that order.
            OrderDetailsMapFragment map = OrderDetailsMapFragment.newInstance("order-1", "order-item-1");
            activity.showFragment(map);
            List<MapMarker> markers = markers(map);
            assertTrue(markers.toString(), markers.stream().anyMatch(m -> m instanceof MapMarker.DeliveryMarker));
            // The vehicle marker must carry the truck number of the item's truck, not just be
            // present.
            assertTrue(markers.toString(), markers.stream().anyMatch(m -> m instanceof MapMarker.VehicleMarker
                    && "TRUCK 12".equals(((MapMarker.VehicleMarker) m).truckNumber)));
        }
    }

    @Test
    public void aTapOnATicketsMapOpensTheItemsMap() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            PayloadDetailsActivity activity = AppStart.openSignedIn(backend, PayloadDetailsActivity.class,
                    app -> new Intent(app, PayloadDetailsActivity.class).putExtra("TICKET_IDS", new TicketIds("payload-2", "order-1", "order-item-1")));
            // The listener wraps the tickets fragment found in the activity. A click at these
            // coordinates is handed to it as a tap on the ticket map would be.
            new TicketsMapClickListener(find(activity.getSupportFragmentManager(), CustomerTicketsFragment.class)).onMapClick(new LatLng(39.78, -89.65));
            AppStart.settle(1000);
            // Searches nested fragments for the map fragment the click brought up.
            List<MapMarker> markers = markers(find(activity.getSupportFragmentManager(), OrderDetailsMapFragment.class));
            assertTrue(markers.toString(), markers.stream().anyMatch(m -> m instanceof MapMarker.DeliveryMarker));
            assertTrue(markers.toString(), markers.stream().anyMatch(m -> m instanceof MapMarker.PlantMarker));
        }
    }

    /** The map's markers once at least two are set, waiting up to 10 s. */
    private static List<MapMarker> markers(OrderDetailsMapFragment map) throws InterruptedException {
        List<MapMarker> markers = map.markers.getValue();
        // Polls every 200 ms for up to 10 s. It returns the current list even when it has fewer
        // than two markers, and the callers' assertions then report it.
        for (int waited = 0; waited < 10000 && markers.size() < 2; waited += 200) {
            AppStart.settle(200);
            markers = map.markers.getValue();
        }
        return markers;
    }

    /**
     * Searches depth first over each fragment and its child managers, returning the first fragment
     * of the type or null.
     */
    private static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment f : manager.getFragments()) {
            F found = type.isInstance(f) ? type.cast(f) : find(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
