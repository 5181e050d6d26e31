package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import api.dto.OrderFilter;
import app.filter.FilterTabModel;
import com.eltara.k.customer.filter.FilterActivity;
import java.util.Collections;
import network.SuccessResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** D4: a filter chosen on the filter screen is saved to the user's preferences on the back end. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FilterTest {

    @Test
    public void aChosenFilterIsSavedToTheUsersPreferences() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            FilterActivity activity = AppStart.openSignedIn(backend, FilterActivity.class, null);
            FilterTabModel model = new ViewModelProvider(activity).get(FilterTabModel.class);
            OrderFilter filter = new OrderFilter(Collections.singleton("site-1"), Collections.singleton("user-1"), false);
            assertTrue(model.isFilterApplied(filter));

            Object saved = AppStart.await((scope, cont) -> model.loadFilteredJalbeVel(filter, cont));
            assertTrue(String.valueOf(saved), saved instanceof SuccessResult);
            assertEquals("user-1", backend.store().userByPhone("+1", "2015550101")
                    .getAsJsonObject("user_preferences").getAsJsonArray("users_selected").get(0).getAsString());
        }
    }
}
