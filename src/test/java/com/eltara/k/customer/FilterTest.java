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

/** D4: a touch on the orders screen's filter button opens the filter screen (whatever the user's include_unknown_profiles holds); a foreman chosen there by touches is saved to the user's preferences on the back end. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h720dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FilterTest {

    @Test
    public void aForemanChosenFromTheOrdersScreenIsSavedToTheUsersPreferences() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            // The seed user includes unknown profiles.
            assertTrue(backend.store().userByPhone("+1", "2015550101").getAsJsonObject("user_preferences").get("include_unknown_profiles").getAsBoolean());
            CurrentOrdersActivity orders = AppStart.openSignedIn(backend, CurrentOrdersActivity.class, null);
            AppStart.touch(orders.findViewById(R.id.buttonJalbeVel));
            Intent next = AppStart.nextScreen((CustomerApplication) orders.getApplication());
            assertEquals(FilterActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
            FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, next).setup().get();
            AppStart.settle(2000);
            View root = filter.getWindow().getDecorView();
            AppStart.touch(((TabLayout) filter.findViewById(R.id.filterTabs)).getTabAt(1).view);
            // The unknown profiles' row is named, beside their chip.
            assertEquals(2, java.util.Collections.frequency(AppStart.texts(root), "Unknown profiles"));
            // Unknown profiles are chosen: the user takes them out, and chooses themselves.
            assertFalse(filter.findViewById(R.id.listItemSubText).isShown());
            AppStart.tap(root, "Unknown profiles");
            AppStart.tap(root, "Alex Foreman (me)");
            AppStart.touch(filter.findViewById(R.id.filterApplyButton));
            JsonObject saved = null;
            for (int waited = 0; waited < 10000 && (saved == null || saved.getAsJsonArray("users_selected").size() == 0); waited += 200) {
                AppStart.settle(200);
                saved = backend.store().userByPhone("+1", "2015550101").getAsJsonObject("user_preferences");
            }
            assertEquals(String.valueOf(saved), "[\"user-1\"]", saved.getAsJsonArray("users_selected").toString());
            assertFalse(saved.get("include_unknown_profiles").getAsBoolean());
            assertTrue(filter.isFinishing());
        }
    }
}
