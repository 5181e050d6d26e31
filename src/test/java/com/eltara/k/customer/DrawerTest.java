package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity;
import com.eltara.k.customer.report.ReportActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** The drawer offers an admin the user screen, shows the order response time, leaves no row for an archive the user may not read, and opens the report; a chat message that comes over the socket counts in its badge. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DrawerTest {

    @Test
    public void theDrawerOffersAddUserToAnAdminShowsTheResponseTimeAndOpensTheReport() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            // A dispatcher confirms the requested order a little after it came in.
            Thread.sleep(1500);
            JsonObject confirmed = new JsonObject();
            confirmed.addProperty("status", "CONFIRMED");
            backend.store().changeOrder("order-2", confirmed);
            // The user may not read the archive.
            backend.store().userByPhone("+1", "2015550101").getAsJsonArray("permissions").remove(new JsonPrimitive("ARCHIVE_READ"));
            CurrentOrdersActivity activity = AppStart.openSignedIn(backend, CurrentOrdersActivity.class, null);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.menuItemAddUser).getVisibility());
            TextView responseTime = activity.findViewById(R.id.menuResponseTime);
            assertEquals(View.VISIBLE, responseTime.getVisibility());
            assertTrue(responseTime.getText().toString(), responseTime.getText().toString().matches("Response time: [1-9]\\d* s"));
            // The user opens the drawer with the toolbar's navigation button, then picks the report.
            androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                    AppStart.touch(toolbar.getChildAt(i));
                }
            }
            // Robolectric draws no frames, and the drawer slides in as frames are drawn; step it as each frame would.
            for (int frame = 0; frame < 30; frame++) {
                activity.findViewById(R.id.drawer_layout).computeScroll();
                AppStart.settle(20);
            }
            // No blank archive row is left: the report row follows the response time.
            assertEquals(responseTime.getBottom(), activity.findViewById(R.id.menuItemReport).getTop());
            AppStart.touch(activity.findViewById(R.id.menuItemReport));
            assertEquals(ReportActivity.class.getName(),
                    AppStart.nextScreen((CustomerApplication) activity.getApplication()).getComponent().getClassName());
        }
    }

    @Test
    public void aChatMessageFromThePlantCountsInTheOrdersBadge() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CurrentOrdersActivity activity = AppStart.openSignedIn(backend, CurrentOrdersActivity.class, null);
            JsonObject message = new JsonObject();
            message.addProperty("message", "The pump is on its way.");
            backend.store().addChatMessage("order-1", message, null);
            TextView counter = activity.findViewById(R.id.orderMessagesCounter);
            for (int waited = 0; waited < 10000 && counter.getVisibility() != View.VISIBLE; waited += 200) {
                AppStart.settle(200);
            }
            assertEquals(View.VISIBLE, counter.getVisibility());
            assertEquals("1", counter.getText().toString());
        }
    }
}
