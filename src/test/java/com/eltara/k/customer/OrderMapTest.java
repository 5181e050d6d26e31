package com.eltara.k.customer;

import static org.junit.Assert.assertTrue;

import app.map.MapMarker;
import com.eltara.k.common.order.map.OrderDetailsMapFragment;
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** F4: the live map of an order item pins the delivery address and the item's truck. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderMapTest {

    @Test
    public void theMapPinsTheDeliveryAndTheItemsTruck() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            OrderDetailsActivity activity = AppStart.openSignedIn(backend, OrderDetailsActivity.class,
                    app -> OrderDetailsActivity.createIntent(app, "order-1", null));
            OrderDetailsMapFragment map = OrderDetailsMapFragment.newInstance("order-1", "order-item-1");
            activity.showFragment(map);
            List<MapMarker> markers = map.markers.getValue();
            for (int waited = 0; waited < 10000 && markers.size() < 2; waited += 200) {
                AppStart.settle(200);
                markers = map.markers.getValue();
            }
            assertTrue(markers.toString(), markers.stream().anyMatch(m -> m instanceof MapMarker.DeliveryMarker));
            assertTrue(markers.toString(), markers.stream().anyMatch(m -> m instanceof MapMarker.VehicleMarker
                    && "TRUCK 12".equals(((MapMarker.VehicleMarker) m).truckNumber)));
        }
    }
}
