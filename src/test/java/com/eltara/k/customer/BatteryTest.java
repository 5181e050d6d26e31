/*
 * Starts the app against a stub back end, signs in and opens the About screen, then sends a
 * battery-low and a plugged-in battery-changed broadcast to the application. The order matters:
 * the screen exists before the broadcasts, so a reaction would show on it. It checks that no
 * BatteryStateReceiver is registered, no banner view exists and the window's keep-screen-on flag
 * stays clear.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;
import app.battery.BatteryStateReceiver;
import com.eltara.k.customer.account.ui.AboutActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** The battery banner and plug handling are the driver app's; the customer app's screens leave battery broadcasts alone. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BatteryTest {

    @Test
    public void theCustomerAppShowsNoBatteryBanner() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CustomerApplication app = AppStart.start(backend);
            AppStart.signedIn(app, backend);
            ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).setup();
            // Searches the receivers registered on the application; any BatteryStateReceiver among
            // them fails the test.
            assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.broadcastReceiver instanceof BatteryStateReceiver));
            app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
            // A plugged value of 1 is BatteryManager.BATTERY_PLUGGED_AC, so the device reports
            // being on mains power.
            app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("plugged", 1));
            AppStart.settle(200);
            assertNull(screen.get().findViewById(R.id.batteryBanner));
            // The keep-screen-on bit must be clear in the window flags.
            assertTrue((screen.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0);
            // The screen goes through pause, stop and destroy before the back end closes.
            screen.pause().stop().destroy();
        }
    }
}
