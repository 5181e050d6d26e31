package com.eltara.k.customer;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.ticket.model.TicketIds;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity;
import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** A change the plant makes to an order reaches the open orders list through the socket; a change of a load's truck and status reaches its open ticket. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RealtimeUpdateTest {

    @Test
    public void anOrderPutOnHoldShowsOnHoldWithoutReloading() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CurrentOrdersActivity activity = AppStart.openSignedIn(backend, CurrentOrdersActivity.class, null);
            List<String> before = AppStart.texts(activity.getWindow().getDecorView());
            assertTrue(before.toString(), before.contains("Confirmed"));
            putOrder1OnHoldAndSeeIt(backend, activity);
        }
    }

    /** The plant puts order-1 on hold; the open list shows "On hold" within 10 s, without reloading. */
    private static void putOrder1OnHoldAndSeeIt(BackendServer backend, CurrentOrdersActivity activity) throws Exception {
        List<String> before = AppStart.texts(activity.getWindow().getDecorView());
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

    @Test
    public void anOrderPutOnHoldAfterAnotherOrdersLoadChangedStillShowsOnHold() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CurrentOrdersActivity activity = AppStart.openSignedIn(backend, CurrentOrdersActivity.class, null);
            List<String> before = AppStart.texts(activity.getWindow().getDecorView());
            assertTrue(before.toString(), before.contains("Confirmed"));
            // The plant loads a truck for tomorrow's order; the app follows that order now, not order-1.
            JsonObject load = backend.store().payloads.get("payload-2").deepCopy();
            load.addProperty("id", "payload-3");
            load.addProperty("order_id", "order-2");
            backend.store().payloads.put("payload-3", load);
            JsonObject loaded = new JsonObject();
            loaded.addProperty("status", "LOADING");
            backend.store().changePayload("payload-3", loaded);
            AppStart.settle(2000);
            putOrder1OnHoldAndSeeIt(backend, activity);
        }
    }

    @Test
    public void anOpenTicketFollowsItsLoadToAnotherTruck() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            // The orders list joins its orders' rooms; the ticket opens over it.
            CurrentOrdersActivity orders = AppStart.openSignedIn(backend, CurrentOrdersActivity.class, null);
            PayloadDetailsActivity activity = Robolectric.buildActivity(PayloadDetailsActivity.class,
                    new Intent(orders, PayloadDetailsActivity.class).putExtra("TICKET_IDS", new TicketIds("payload-2", "order-1", "order-item-1"))).setup().get();
            List<String> before = AppStart.texts(activity.getWindow().getDecorView());
            for (int waited = 0; waited < 10000 && !before.contains("TRUCK 12"); waited += 200) {
                AppStart.settle(200);
                before = AppStart.texts(activity.getWindow().getDecorView());
            }
            assertTrue(before.toString(), before.contains("TRUCK 12"));
            // The plant moves the load to its other truck, which is on site now.
            JsonObject change = new JsonObject();
            change.addProperty("vehicle_id", "vehicle-2");
            change.addProperty("transported_by_vehicle_id", "vehicle-2");
            change.addProperty("status", "ON_SITE");
            backend.store().changePayload("payload-2", change);
            List<String> shown = before;
            for (int waited = 0; waited < 10000 && !shown.contains("TRUCK 7"); waited += 200) {
                AppStart.settle(200);
                shown = AppStart.texts(activity.getWindow().getDecorView());
            }
            // The ticket's truck number, and its page's title: the load's status and truck.
            assertTrue(shown.toString(), shown.contains("TRUCK 7"));
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("2. On site · TRUCK 7")));
        }
    }
}
