/*
 * Opens an order's details on its Messages tab, signed in against a stub back end, and checks the
 * chat as laid out and as data. It polls the window's texts until the seeded plant message shows,
 * then checks the bubble layout. It then types a padded message and taps send, and polls two
 * places: the back end's chat for order-1 until it grows, and the Messages fragment's presenter
 * until its list holds the text. The tall screen qualifier gives the list room, so row and
 * indicator heights can be compared.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.eltara.k.customer.messages.ui.OrderMessagesFragment;
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import network.ViewState;
import ordermessages.OrderMessage;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** An order's Messages tab shows its chat, and a message typed there reaches the back end's chat of that order and shows. */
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
            // Repeats the check after the loop, because the loop stops at 10 s without failing;
            // the message lists every shown text.
            assertTrue(AppStart.texts(activity.getWindow().getDecorView()).toString(),
                    AppStart.texts(activity.getWindow().getDecorView()).contains("Second truck has left the plant."));
            // The message sits in its bubble, on a row no taller than it needs.
            View said = AppStart.find(activity.getWindow().getDecorView(), "Second truck has left the plant.");
            // The text's parent must be the bubble, and the bubble's parent row must be under half
            // the list's height, so a row stretched to fill the list fails.
            assertTrue(((View) said.getParent()).getId() == R.id.bubble && ((View) said.getParent().getParent()).getHeight() < activity.findViewById(R.id.messagesList).getHeight() / 2);
            // Loaded, the loading indicator leaves no block: its texts and retry are hidden.
            assertEquals(0, activity.findViewById(R.id.orderMessagesLoadingIndicator).getHeight());
            EditText input = activity.findViewById(R.id.input);
            assertNotNull("no message input", input);
            // The chat size before sending; the new message is expected at this index, after the
            // seeded ones.
            int before = backend.store().chatOf("order-1").size();
            // The surrounding spaces check trimming: the stored message must have none.
            input.setText("  Please call before the truck leaves  ");
            AppStart.settle(200);
            AppStart.touch(activity.findViewById(R.id.sendIcon));
            List<JsonObject> chat = backend.store().chatOf("order-1");
            // Re-reads the chat every 200 ms for up to 10 s until its size changes.
            for (int waited = 0; waited < 10000 && chat.size() == before; waited += 200) {
                AppStart.settle(200);
                chat = backend.store().chatOf("order-1");
            }
            assertEquals(before + 1, chat.size());
            assertEquals("Please call before the truck leaves", chat.get(before).get("message").getAsString());
            // Sending must also clear the input.
            assertEquals("", input.getText().toString());
            // The sent message joins the chat that the Messages tab shows.
            OrderMessagesFragment messages = find(activity.getSupportFragmentManager());
            for (int waited = 0; waited < 10000 && !shows(messages, "Please call before the truck leaves"); waited += 200) {
                AppStart.settle(200);
            }
            assertTrue(shows(messages, "Please call before the truck leaves"));
        }
    }

    /**
     * Reads the presenter's current messages state. It returns false while no state, or a state
     * with no value, is set, so callers poll it.
     */
    private static boolean shows(OrderMessagesFragment fragment, String text) {
        ViewState<List<OrderMessage>> chat = fragment.getPresenter().orderProvider.getMessages().getValue();
        return chat != null && chat.getValue() != null && chat.getValue().stream().anyMatch(m -> text.equals(m.message));
    }

    /**
     * Searches depth first through each fragment and its child fragments, returning the first
     * OrderMessagesFragment found or null.
     */
    private static OrderMessagesFragment find(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            OrderMessagesFragment found = f instanceof OrderMessagesFragment ? (OrderMessagesFragment) f : find(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
