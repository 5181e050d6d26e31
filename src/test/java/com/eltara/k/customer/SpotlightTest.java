package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** The back end's announcement shows as a card in the order list once it opens, with the picture it links to, and a tap opens its full text. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SpotlightTest {

    @Test
    public void theAnnouncementCardOpensItsDetails() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CurrentOrdersActivity activity = AppStart.openSignedIn(backend, CurrentOrdersActivity.class, null);
            // The card comes in above the rows shown; the user scrolls up to it.
            ((RecyclerView) activity.findViewById(R.id.orderListRecyclerView)).scrollToPosition(0);
            AppStart.settle(3000);
            // The card shows the picture its image link gives.
            View photoCard = AppStart.find(activity.getWindow().getDecorView(), "Holiday hours");
            while (photoCard.findViewById(R.id.icon) == null) {
                photoCard = (View) photoCard.getParent();
            }
            assertTrue(((ImageView) photoCard.findViewById(R.id.icon)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
            AppStart.tap(activity.getWindow().getDecorView(), "Holiday hours");
            Intent details = AppStart.nextScreen((CustomerApplication) activity.getApplication());
            assertEquals(SpotLightDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals("announcement-1", details.getStringExtra("KEY_SPOTLIGHT_MESSAGE_ID"));

            SpotLightDetailsActivity shown = Robolectric.buildActivity(SpotLightDetailsActivity.class, details).setup().get();
            AppStart.settle(1000);
            List<String> texts = AppStart.texts(shown.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("Plants close early on Dec 24."));
        }
    }
}
