package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import com.eltara.k.customer.filter.FilterActivity;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** A touch on the orders screen's filter button opens the filter screen (whatever the user's include_unknown_profiles holds); a foreman chosen there by touches is saved to the user's preferences on the back end, and an order with no orderer is listed only while unknown profiles are chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h720dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FilterTest {

    @Test
    public void aForemanChosenFromTheOrdersScreenIsSavedToTheUsersPreferences() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            // The seed user includes unknown profiles. An order phoned in on their site has no orderer.
            assertTrue(backend.store().userByPhone("+1", "2015550101").getAsJsonObject("user_preferences").get("include_unknown_profiles").getAsBoolean());
            JsonObject phonedIn = backend.store().order("order-1").deepCopy();
            phonedIn.addProperty("id", "order-0");
            phonedIn.addProperty("order_reference", "1000");
            phonedIn.remove("ordered_by_user_id");
            phonedIn.remove("order_by_name");
            phonedIn.getAsJsonArray("order_items").get(0).getAsJsonObject().addProperty("id", "order-item-0");
            backend.store().orders.put("order-0", phonedIn);
            // A second foreman in the company, whom the user leaves out.
            JsonObject crew = com.google.gson.JsonParser.parseString("{\"given_name\": \"Bo\", \"last_name\": \"Crew\", \"device\": {\"country_code\": \"+1\", \"number\": \"2015550177\"}}").getAsJsonObject();
            backend.store().invite(crew, backend.store().userByPhone("+1", "2015550101"));
            CurrentOrdersActivity orders = AppStart.openSignedIn(backend, CurrentOrdersActivity.class, null);
            // The user chooses themselves beside unknown profiles, not the other foreman: the phoned-in order stays listed.
            FilterActivity filter = openFilter(orders);
            View root = filter.getWindow().getDecorView();
            // The unknown profiles' row is named, beside their chip.
            assertEquals(2, java.util.Collections.frequency(AppStart.texts(root), "Unknown profiles"));
            assertFalse(filter.findViewById(R.id.listItemSubText).isShown());
            AppStart.tap(root, "Alex Foreman (me)");
            AppStart.touch(filter.findViewById(R.id.filterApplyButton));
            JsonObject saved = awaitSaved(backend, "users_selected", "[\"user-1\"]");
            assertTrue(saved.get("include_unknown_profiles").getAsBoolean());
            assertTrue(filter.isFinishing());
            assertTrue(awaitListed(orders, "1000"));
            // Then they take unknown profiles out: the phoned-in order goes, theirs stays.
            filter = openFilter(orders);
            AppStart.tap(filter.getWindow().getDecorView(), "Unknown profiles");
            AppStart.touch(filter.findViewById(R.id.filterApplyButton));
            saved = awaitSaved(backend, "include_unknown_profiles", "false");
            assertEquals("[\"user-1\"]", saved.getAsJsonArray("users_selected").toString());
            assertFalse(awaitListed(orders, "1000"));
            assertTrue(AppStart.texts(orders.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("1001")));
        }
    }

    /** Touches the orders screen's filter button and opens its "Ordered by" tab; the sites tab's rows have no blank second line. */
    private static FilterActivity openFilter(CurrentOrdersActivity orders) throws Exception {
        AppStart.touch(orders.findViewById(R.id.buttonJalbeVel));
        Intent next = AppStart.nextScreen((CustomerApplication) orders.getApplication());
        assertEquals(FilterActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, next).setup().get();
        AppStart.settle(2000);
        assertFalse(filter.findViewById(R.id.listItemTextSecondary).isShown());
        AppStart.touch(((TabLayout) filter.findViewById(R.id.filterTabs)).getTabAt(1).view);
        return filter;
    }

    private static JsonObject awaitSaved(BackendServer backend, String key, String value) throws InterruptedException {
        JsonObject saved = null;
        for (int waited = 0; waited < 10000 && (saved == null || !value.equals(String.valueOf(saved.get(key)))); waited += 200) {
            AppStart.settle(200);
            saved = backend.store().userByPhone("+1", "2015550101").getAsJsonObject("user_preferences");
        }
        assertEquals(String.valueOf(saved), value, String.valueOf(saved.get(key)));
        return saved;
    }

    /** Whether the orders list shows the order with this reference once it has settled. */
    private static boolean awaitListed(CurrentOrdersActivity orders, String reference) throws InterruptedException {
        AppStart.settle(3000);
        return AppStart.texts(orders.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(reference));
    }
}
