/*
 * Runs the launcher activity under Robolectric against a stub back end, using the AppStart
 * helpers: start the application, sign it in in the later tests, build StartActivity, call
 * AppStart.online, then wait for what the launcher does. One test checks that a device that is not
 * signed in goes to sign-in. Another closes the back end before launch and waits for the retry
 * button and error text. The last starts the launcher with an order id and checks that it finishes
 * without a recorded next screen, with the order in its order store.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.orders.request.Order;
import com.eltara.k.common.signin.SignInActivity;
import com.eltara.k.customer.app.ui.StartActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import stubs.backend.BackendServer;

/** The launcher sends a new device to sign-in, and opens the order a tapped push names. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartActivityTest {

    @Test
    public void aNewDeviceIsSentToSignIn() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CustomerApplication app = AppStart.start(backend);
            // The launcher is built before AppStart.online, so the failure views below are checked
            // before any start result arrives.
            StartActivity launcher = Robolectric.buildActivity(StartActivity.class).setup().get();
            // Only a failed start shows the retry button and its text.
            assertFalse(launcher.findViewById(R.id.startUpFailureButton).isShown() || launcher.findViewById(R.id.startUpFailureErrorText).isShown());
            AppStart.online(app);
            assertEquals(SignInActivity.class.getName(), AppStart.nextScreen(app).getComponent().getClassName());
        }
    }

    @Test
    public void aStartThatCannotReachTheServerSaysSoBesideRetry() throws Exception {
        // The back end is not in a try-with-resources block because it is closed by hand further
        // down: sign-in needs it running, and the launcher built after the close must find no
        // server.
        BackendServer backend = BackendServer.start();
        CustomerApplication app = AppStart.start(backend);
        AppStart.signedIn(app, backend);
        backend.close();
        StartActivity launcher = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppStart.online(app);
        // Checks every 200 ms for up to 10000 ms (50 rounds) and stops as soon as the retry button
        // shows; the assertion's message lists every shown text to help diagnose a failure.
        for (int waited = 0; waited < 10000 && !launcher.findViewById(R.id.startUpFailureButton).isShown(); waited += 200) {
            AppStart.settle(200);
        }
        assertTrue(AppStart.texts(launcher.getWindow().getDecorView()).toString(), AppStart.texts(launcher.getWindow().getDecorView())
                .containsAll(java.util.List.of("Retry", "The server can't be reached right now. Please try again.")));
    }

    @Test
    public void aPushAboutAnOrderOpensItsDetailsOnASignedInDevice() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CustomerApplication app = AppStart.start(backend);
            AppStart.signedIn(app, backend);

            // These intent extras are what this test treats as a tapped push: the order id to open
            // and the notification type.
            Intent push = new Intent(app, StartActivity.class).putExtra("order_id", "order-1").putExtra("type", "order_confirmed");
            StartActivity launcher = Robolectric.buildActivity(StartActivity.class, push).setup().get();
            AppStart.online(app);
            // The details open through the framework's TaskStackBuilder, which Robolectric does not
            // record; what it records is the fallback (order list or sign-in) when the order can't open.
            for (int i = 0; i < 200 && !launcher.isFinishing(); i++) {
                // Each round runs the main looper's queued tasks, then sleeps 50 ms so background
                // work can post back; 200 rounds allow about 10 s.
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertTrue(launcher.isFinishing());
            // Together with isFinishing, an empty queue of started activities shows that the
            // launcher ended without starting a fallback screen.
            assertNull(shadowOf(app).getNextStartedActivity());
            // The store maps order ids to view states whose value is cast to Order; a missing
            // entry fails with an exception rather than an assertion message.
            assertEquals("order-1", ((Order) launcher.orderStore.getValue().get("order-1").getValue()).id);
        }
    }
}
