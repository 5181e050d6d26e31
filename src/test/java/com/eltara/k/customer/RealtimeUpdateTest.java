package com.eltara.k.customer;

import static org.junit.Assert.assertTrue;

import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** K3: a change the plant makes to an order reaches the open orders list through the socket. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RealtimeUpdateTest {

    @Test
    public void anOrderPutOnHoldShowsOnHoldWithoutReloading() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CurrentOrdersActivity activity = AppStart.openSignedIn(backend, CurrentOrdersActivity.class, null);
            List<String> before = AppStart.texts(activity.getWindow().getDecorView());
            assertTrue(before.toString(), before.contains("Confirmed"));
            JsonObject change = new JsonObject();
            change.addProperty("status", "ON_HOLD");
            backend.store().updateOrder("order-1", change);
            List<String> shown = before;
            for (int waited = 0; waited < 10000 && shown.equals(before); waited += 200) {
                AppStart.settle(200);
                shown = AppStart.texts(activity.getWindow().getDecorView());
            }
            assertTrue(shown.toString(), shown.contains("On hold"));
        }
    }
}
