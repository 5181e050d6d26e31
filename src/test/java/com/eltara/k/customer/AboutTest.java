/*
 * Starts the app against the local back-end replacement as a signed-in device, opens the about
 * screen directly and checks that one of its shown texts is exactly the variant and version line.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertTrue;

import com.eltara.k.customer.account.ui.AboutActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** The account screen names the app's variant and version. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AboutTest {

    @Test
    public void theAboutScreenShowsTheVersion() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CustomerApplication app = AppStart.start(backend);
            AppStart.signedIn(app, backend);
            AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
            // Half a second of main-looper time lets the screen's posted updates land before its
            // texts are read.
            AppStart.settle(500);
            List<String> shown = AppStart.texts(activity.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.equals("App version: Prod-appstore 1.106.1089")));
        }
    }
}
