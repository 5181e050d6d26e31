/*
 * Drives the about screen's settings on a signed-in device against the local back-end replacement.
 * One test changes notification options and waits for them to reach the back end's user record.
 * The other gives the user an accepted German legal document and checks which addresses the legal
 * entries open in the web view.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import com.eltara.k.common.app.ui.CommonFullScreenWebViewFragment;
import com.eltara.k.customer.account.ui.AboutActivity;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** A notification setting changed in the account screen (titled as such) reaches the user's preferences, and the chosen truck option shows its check mark; each legal document opens its own address in the web view, in the user's country's version. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountSettingsTest {

    @Test
    public void aChangedNotificationSettingIsSavedToTheUsersPreferences() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            AboutActivity activity = AppStart.openSignedIn(backend, AboutActivity.class, null);
            assertEquals(activity.getString(R.string.kMCapp_settings_appBar_title), String.valueOf(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle()));
            assertFalse("a blank button shows", activity.findViewById(R.id.buttonJalbeVel).isShown());
            // Lets WorkManager run work in this process before the settings change, so work the
            // app enqueues for the change can run here.
            AppStart.runWorkHere((CustomerApplication) activity.getApplication());
            // The settings rows show their chevron.
            assertTrue(((View) AppStart.find(activity.getWindow().getDecorView(), "Notifications").getParent()).findViewById(R.id.chevron).getWidth() > 0);
            View row = (View) AppStart.find(activity.getWindow().getDecorView(), "Notifications").getParent();
            // The chevron's top lies above the option item's bottom and the divider's top at or
            // below it, so the chevron sits within the row and the divider under it.
            assertTrue(row.findViewById(R.id.chevron).getTop() < row.findViewById(R.id.optionItem).getBottom() && row.findViewById(R.id.itemDivider).getTop() >= row.findViewById(R.id.optionItem).getBottom());
            AppStart.tap(activity.getWindow().getDecorView(), "Notifications");
            // The chosen truck option is marked by its check mark, the other one not.
            AppStart.tap(activity.getWindow().getDecorView(), "Only the first truck");
            View first = (View) AppStart.find(activity.getWindow().getDecorView(), "Only the first truck").getParent();
            View every = (View) AppStart.find(activity.getWindow().getDecorView(), "Every truck").getParent();
            assertTrue(first.findViewById(R.id.checkMark).isShown() && first.findViewById(R.id.checkMark).getWidth() > 0);
            assertFalse(every.findViewById(R.id.checkMark).isShown());
            // Tapping Order updates turns that option off, which is why order_update is expected
            // false while new_order stays true.
            AppStart.tap(activity.getWindow().getDecorView(), "Order updates");
            activity.onBackPressed();
            JsonObject user = backend.store().userByPhone("+1", "2015550101");
            // Polls the back end's stored user, for up to 10 s in 200 ms steps of main-looper
            // time, until notification_settings appears.
            for (int waited = 0; waited < 10000 && !user.getAsJsonObject("user_preferences").has("notification_settings"); waited += 200) {
                AppStart.settle(200);
            }
            JsonObject listed = user.getAsJsonObject("user_preferences").getAsJsonObject("notification_settings").getAsJsonObject("listed_orders");
            assertFalse(listed.get("order_update").getAsBoolean());
            assertTrue(listed.get("new_order").getAsBoolean());
        }
    }

    @Test
    public void aGermanUsersTermsOpenInTheWebView() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            // An accepted document versioned DE-1 is added before the app starts; the /de/
            // addresses below show that this makes the app pick the German versions.
            JsonObject document = new JsonObject();
            document.addProperty("version", "DE-1");
            document.addProperty("accepted", true);
            backend.store().userByPhone("+1", "2015550101").getAsJsonArray("legal_documents").add(document);
            AboutActivity activity = AppStart.openSignedIn(backend, AboutActivity.class, null);
            AppStart.tap(activity.getWindow().getDecorView(), "Legal agreements");
            AppStart.tap(activity.getWindow().getDecorView(), "Terms and conditions");
            // Each legal entry replaces the container's fragment with the web view, whose address
            // travels in its arguments under WEB_VIEW_URL_KEY.
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            assertTrue(String.valueOf(shown), shown instanceof CommonFullScreenWebViewFragment);
            assertEquals("https://legal.service.example/de/terms-and-conditions", shown.requireArguments().getString("WEB_VIEW_URL_KEY"));
            // Back pops the web view, and the half second of settling lets the legal list return
            // before Privacy policy is tapped.
            activity.onBackPressed();
            AppStart.settle(500);
            AppStart.tap(activity.getWindow().getDecorView(), "Privacy policy");
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            assertEquals("https://legal.service.example/de/privacy-policy", shown.requireArguments().getString("WEB_VIEW_URL_KEY"));
        }
    }
}
