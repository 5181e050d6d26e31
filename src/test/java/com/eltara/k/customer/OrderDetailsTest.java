package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import java.util.List;
import network.SuccessResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** F1: the details of an order opened by its id show its number and address; F3: the order can be cancelled from them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderDetailsTest {

    @Test
    public void theDetailsShowTheOrdersNumberAndAddress() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            OrderDetailsActivity activity = AppStart.openSignedIn(backend, OrderDetailsActivity.class,
                    app -> OrderDetailsActivity.createIntent(app, "order-1", null));
            List<String> shown = AppStart.texts(activity.getWindow().getDecorView());
            for (int waited = 0; waited < 10000 && !shown.contains("Order number: 1001"); waited += 200) {
                AppStart.settle(200);
                shown = AppStart.texts(activity.getWindow().getDecorView());
            }
            assertTrue(shown.toString(), shown.contains("Order number: 1001"));
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("200 River Road")));
        }
    }

    @Test
    public void anOrderIsCancelledFromItsDetails() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            OrderDetailsActivity activity = AppStart.openSignedIn(backend, OrderDetailsActivity.class,
                    app -> OrderDetailsActivity.createIntent(app, "order-2", null));
            activity.getViewModel().cancelOrder();
            AppStart.settle(2000);
            assertTrue(String.valueOf(activity.getViewModel().getCancelOrderState().getValue()),
                    activity.getViewModel().getCancelOrderState().getValue() instanceof SuccessResult);
            assertEquals("CANCELLED", backend.store().order("order-2").get("status").getAsString());
        }
    }
}
