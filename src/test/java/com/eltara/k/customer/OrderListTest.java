package com.eltara.k.customer;

import static org.junit.Assert.assertTrue;

import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** D1: the current orders list shows the signed-in user's orders from the back end. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderListTest {

    @Test
    public void theCurrentOrdersListShowsTheUsersOrders() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CustomerApplication app = AppStart.start(backend);
            AppStart.signedIn(app, backend);
            CurrentOrdersActivity activity = Robolectric.buildActivity(CurrentOrdersActivity.class, AppStart.checkIn(app)).setup().get();
            AppStart.online(app);
            AppStart.settle(3000);
            List<String> shown = AppStart.texts(activity.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("1001")));
        }
    }
}
