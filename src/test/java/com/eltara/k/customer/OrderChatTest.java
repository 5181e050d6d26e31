package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** F2: an order's Messages tab shows its chat, and a message typed there reaches the back end's chat of that order and shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderChatTest {

    @Test
    public void aSentMessageReachesTheOrdersChat() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            OrderDetailsActivity activity = AppStart.openSignedIn(backend, OrderDetailsActivity.class,
                    app -> OrderDetailsActivity.createMessagesIntent(app, "order-1"));
            // The chat loads first: the plant's earlier message shows.
            for (int waited = 0; waited < 10000 && !AppStart.texts(activity.getWindow().getDecorView()).contains("Second truck has left the plant."); waited += 200) {
                AppStart.settle(200);
            }
            assertTrue(AppStart.texts(activity.getWindow().getDecorView()).toString(),
                    AppStart.texts(activity.getWindow().getDecorView()).contains("Second truck has left the plant."));
            EditText input = activity.findViewById(R.id.input);
            assertNotNull("no message input", input);
            int before = backend.store().chatOf("order-1").size();
            input.setText("  Please call before the truck leaves  ");
            AppStart.settle(200);
            activity.findViewById(R.id.sendIcon).performClick();
            List<JsonObject> chat = backend.store().chatOf("order-1");
            for (int waited = 0; waited < 10000 && chat.size() == before; waited += 200) {
                AppStart.settle(200);
                chat = backend.store().chatOf("order-1");
            }
            assertEquals(before + 1, chat.size());
            assertEquals("Please call before the truck leaves", chat.get(before).get("message").getAsString());
            assertEquals("", input.getText().toString());
            List<String> shown = AppStart.texts(activity.getWindow().getDecorView());
            for (int waited = 0; waited < 5000 && !shown.contains("Please call before the truck leaves"); waited += 200) {
                AppStart.settle(200);
                shown = AppStart.texts(activity.getWindow().getDecorView());
            }
            assertTrue(shown.toString(), shown.contains("Please call before the truck leaves"));
        }
    }
}
