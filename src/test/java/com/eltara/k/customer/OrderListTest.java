package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.eltara.k.customer.orders.ui.archive.ArchiveOrdersActivity;
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** D1/D2: the current and the archived orders lists show the signed-in user's orders from the back end; a tap on an order's card opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h720dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderListTest {

    @Test
    public void theCurrentOrdersListShowsTheUsersOrders() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CurrentOrdersActivity activity = AppStart.openSignedIn(backend, CurrentOrdersActivity.class, null);
            List<String> shown = AppStart.texts(activity.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("1001")));
            // The toolbar's title has room beside the drawer's badge.
            androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
            assertTrue(AppStart.find(toolbar, toolbar.getTitle().toString()).getWidth() > 0);
            AppStart.tap(activity.getWindow().getDecorView(), shown.stream().filter(t -> t.contains("1001")).findFirst().get());
            Intent details = AppStart.nextScreen((CustomerApplication) activity.getApplication());
            assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals("order-1", details.getStringExtra("EXTRA_ORDER_ID"));
        }
    }

    @Test
    public void theArchiveShowsThePastOrders() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            ArchiveOrdersActivity activity = AppStart.openSignedIn(backend, ArchiveOrdersActivity.class, null);
            List<String> shown = AppStart.texts(activity.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("0997")));
        }
    }
}
