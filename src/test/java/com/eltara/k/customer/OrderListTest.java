/*
 * Checks the current and archived order lists under Robolectric against a stub back end, by
 * reading shown texts and the intents that taps start. Started activities are not launched, so
 * each step of a flow reads the next intent with AppStart.nextScreen, builds that activity itself
 * and settles before reading it. One test empties the user's selected sites in the store before
 * sign-in, then picks a site through the filter screen. Another adds fifteen past orders copied
 * from order-3 before opening the archive, then scrolls until the oldest one shows.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.eltara.k.customer.filter.FilterActivity;
import com.eltara.k.customer.orders.ui.archive.ArchiveOrdersActivity;
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** The current and the archived orders lists show the signed-in user's orders from the back end; a tap on an order's card opens it. */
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
            // The title's text view must have nonzero width, so the title is not squeezed out by
            // the rest of the toolbar.
            assertTrue(AppStart.find(toolbar, toolbar.getTitle().toString()).getWidth() > 0);
            // Taps the first shown text containing 1001, which is on that order's card.
            AppStart.tap(activity.getWindow().getDecorView(), shown.stream().filter(t -> t.contains("1001")).findFirst().get());
            Intent details = AppStart.nextScreen((CustomerApplication) activity.getApplication());
            assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
            // The details intent must carry the tapped order's id under EXTRA_ORDER_ID.
            assertEquals("order-1", details.getStringExtra("EXTRA_ORDER_ID"));
        }
    }

    @Test
    public void sitesChosenAfterAStartWithNoneLoadTheirOrders() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            // Replaces the user's selected sites with an empty array before sign-in, so the app
            // starts with no site chosen.
            backend.store().userByPhone("+1", "2015550101").getAsJsonObject("user_preferences").add("sites_selected", new com.google.gson.JsonArray());
            CurrentOrdersActivity start = AppStart.openSignedIn(backend, CurrentOrdersActivity.class, null);
            CustomerApplication app = (CustomerApplication) start.getApplication();
            // "Check the archive" opens the archive, and its "Check the current orders" the current orders again.
            AppStart.tap(start.getWindow().getDecorView(), "Check the archive");
            Intent next = AppStart.nextScreen(app);
            assertEquals(ArchiveOrdersActivity.class.getName(), next.getComponent().getClassName());
            // Builds the archive from the started intent and lets it load before its link is
            // tapped.
            ArchiveOrdersActivity archive = Robolectric.buildActivity(ArchiveOrdersActivity.class, next).setup().get();
            AppStart.settle(3000);
            AppStart.tap(archive.getWindow().getDecorView(), "Check the current orders");
            next = AppStart.nextScreen(app);
            assertEquals(CurrentOrdersActivity.class.getName(), next.getComponent().getClassName());
            CurrentOrdersActivity activity = Robolectric.buildActivity(CurrentOrdersActivity.class, next).setup().get();
            AppStart.settle(3000);
            // Touches buttonJalbeVel; the screen it starts is then built as FilterActivity.
            AppStart.touch(activity.findViewById(R.id.buttonJalbeVel));
            FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, AppStart.nextScreen(app)).setup().get();
            AppStart.settle(2000);
            AppStart.tap(filter.getWindow().getDecorView(), "Riverside Tower");
            // Applying the filter with the site picked should save the choice and reload the list.
            AppStart.touch(filter.findViewById(R.id.filterApplyButton));
            AppStart.settle(3000);
            // The choice must be saved in the back end's user preferences as a one-site JSON
            // array.
            assertEquals("[\"site-1\"]", backend.store().userByPhone("+1", "2015550101").getAsJsonObject("user_preferences").get("sites_selected").toString());
            List<String> shown = AppStart.texts(activity.getWindow().getDecorView());
            // The current list the filter was opened from must now show order 1001 from that site.
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("1001")));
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

    @Test
    public void scrollingDownTheArchiveReachesItsOldestOrders() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            // Fifteen more past orders than the page of ten: 0931-0943 yesterday, 0944 the day before, 0930 ten days ago.
            for (int k = 0; k < 15; k++) {
                // k = 0 is placed ten days ago, k = 14 two days ago, and every other k yesterday.
                // Minute k keeps the same-day orders apart; for example, k = 3 gives yesterday at
                // 06:03.
                java.time.LocalDateTime at = java.time.LocalDate.now().minusDays(k == 0 ? 10 : k == 14 ? 2 : 1).atTime(6, k);
                // Gson's deepCopy lets each edit change only the new order, never order-3 itself.
                com.google.gson.JsonObject order = backend.store().order("order-3").deepCopy();
                order.addProperty("id", "order-p" + k);
                // References run from 0930 to 0944; for example, k = 3 gives "09" + 33 = "0933".
                order.addProperty("order_reference", "09" + (30 + k));
                // LocalDateTime.toString leaves out zero seconds, printing for example "T06:03",
                // so ":00" adds them.
                order.addProperty("local_start_datetime", at.toString() + ":00");
                // The same moment with the system zone's offset, so the local and the absolute
                // start agree.
                order.addProperty("start_datetime", at.atZone(java.time.ZoneId.systemDefault()).toOffsetDateTime().toString());
                // The copied first item gets its own id and the order's new times, so it matches
                // its order.
                com.google.gson.JsonObject item = order.getAsJsonArray("order_items").get(0).getAsJsonObject();
                item.addProperty("id", "order-item-p" + k);
                item.addProperty("local_start_datetime", order.get("local_start_datetime").getAsString());
                item.addProperty("start_datetime", order.get("start_datetime").getAsString());
                // Stored under its new id, so the back end lists it alongside the seeded orders.
                backend.store().orders.put("order-p" + k, order);
            }
            ArchiveOrdersActivity activity = AppStart.openSignedIn(backend, ArchiveOrdersActivity.class, null);
            androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.orderListRecyclerView);
            java.util.Set<String> seen = new java.util.HashSet<>();
            // Scrolls half the list's height at a time, up to 30 times, collecting texts until
            // 0930 shows. Half a height means each row is on screen in some pass.
            for (int i = 0; i < 30 && !seen.stream().anyMatch(t -> t.contains("0930")); i++) {
                seen.addAll(AppStart.texts(list));
                list.scrollBy(0, list.getHeight() / 2);
                AppStart.settle(500);
            }
            // Collects once more after the last scroll, so rows brought in by that scroll count.
            seen.addAll(AppStart.texts(list));
            // The page after the first ten goes on with the older ones, down to the oldest.
            assertTrue(seen.toString(), seen.stream().anyMatch(t -> t.contains("0930")));
            // The seeded past order 0997 must also have been seen along the way.
            assertTrue(seen.toString(), seen.stream().anyMatch(t -> t.contains("0997")));
        }
    }
}
