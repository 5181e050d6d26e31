package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.ticket.model.TicketIds;
import com.google.gson.JsonArray;
import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import stubs.backend.BackendServer;

/** A delivery ticket opened from its order item shows the ticket (its paper view, down to its job times and plant, within its page) and its truck; a comment added to it joins the earlier ones as a customer comment; sharing it sends a download link to its PDF that the back end issued; its paperless row and safety warnings link open their pages. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TicketTest {

    private static PayloadDetailsActivity openTicket(BackendServer backend) throws Exception {
        PayloadDetailsActivity activity = AppStart.openSignedIn(backend, PayloadDetailsActivity.class,
                app -> new Intent(app, PayloadDetailsActivity.class).putExtra("TICKET_IDS", new TicketIds("payload-2", "order-1", "order-item-1")));
        List<String> shown = AppStart.texts(activity.getWindow().getDecorView());
        for (int waited = 0; waited < 10000 && shown.stream().noneMatch(t -> t.contains("T-5002")); waited += 200) {
            AppStart.settle(200);
            shown = AppStart.texts(activity.getWindow().getDecorView());
        }
        return activity;
    }

    @Test
    @Config(qualifiers = "xxhdpi") // a phone's density, where the check mark is taller than its line of text
    public void aTicketShowsItsNumberMixLoadedVolumeAndTruck() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            // The job site signed for the load where it was delivered.
            backend.store().changePayload("payload-2", com.google.gson.JsonParser.parseString("{\"has_e_signature\": true, \"e_signature\": {\"image_id\": \"signature-1\", \"latitude\": \"40.7\", \"longitude\": \"-74.0\"}}").getAsJsonObject());
            PayloadDetailsActivity activity = openTicket(backend);
            List<String> shown = AppStart.texts(activity.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("T-5002")));
            // The acknowledgement's line stands beside its whole check mark, and the signature's map holds its pin.
            View received = AppStart.find(activity.getWindow().getDecorView(), activity.getString(R.string.common_deliveryReceivedOnJobsite));
            View mark = ((View) received.getParent()).findViewById(R.id.checkMark);
            assertTrue(mark.getWidth() > 0 && mark.getTop() >= 0 && mark.getBottom() <= ((View) mark.getParent()).getHeight() && activity.findViewById(R.id.signatureLocationMarker).getWidth() > 0);
            // The stored signature (wider than tall) is fetched from the API the app is pointed at.
            android.graphics.drawable.Drawable signature = ((android.widget.ImageView) activity.findViewById(R.id.signatureImage)).getDrawable();
            assertTrue(signature instanceof android.graphics.drawable.BitmapDrawable && signature.getIntrinsicWidth() > signature.getIntrinsicHeight());
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("C30/37 standard mix")));
            assertTrue(shown.toString(), shown.contains("16 / 24+ m³"));
            assertTrue(shown.toString(), shown.contains("TRUCK 12"));
            assertTrue(shown.toString(), shown.contains(activity.getString(R.string.common_payloadDetail_plantAddress)));
            // The paper's column stands whole within its page.
            View column = activity.findViewById(R.id.payloadItems1);
            View page = (View) column.getParent();
            int[] columnAt = new int[2], pageAt = new int[2];
            column.getLocationOnScreen(columnAt);
            page.getLocationOnScreen(pageAt);
            assertTrue(columnAt[0] >= pageAt[0] && columnAt[0] + column.getWidth() <= pageAt[0] + page.getWidth());
        }
    }

    @Test
    public void theTicketsHeaderShowsItsLoadAndTheTotalLoadedSoFar() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            PayloadDetailsActivity activity = openTicket(backend);
            AppStart.settle(1000);
            // Payload 2 carries 8 of a cumulative 16.
            String header = ((TextView) activity.getWindow().getDecorView().findViewWithTag("paperTicketPayloadHeader")).getText().toString();
            assertTrue(header, header.contains("8 m³ / 16 m³"));
        }
    }

    @Test
    public void sharingATicketSendsItsDownloadLink() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            PayloadDetailsActivity activity = openTicket(backend);
            // A finger's swipe to the second ticket selects it; the title and the share follow it.
            AppStart.swipe(activity.findViewById(R.id.payloadDetailViewPager), 0.8f, 0.2f);
            AppStart.settle(1500);
            assertEquals("Ticket 2 of 2", String.valueOf(activity.getTitle()));
            AppStart.touch(activity.findViewById(R.id.actionShare));
            AppStart.touch(sheet(activity).getDialog().findViewById(R.id.share));
            AppStart.settle(500);
            AppStart.touch(sheet(activity).getDialog().findViewById(R.id.thisTicket));
            // The loading dialog holds the line it fades in when the connection is slow.
            assertEquals(activity.getString(R.string.kMapp_text_badConnection), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.badConnectionText)).getText().toString());
            Intent chooser = AppStart.nextScreen((CustomerApplication) activity.getApplication());
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            String text = send.getStringExtra(Intent.EXTRA_TEXT);
            assertEquals(1, backend.store().reportAccess.size());
            assertTrue(text, text.contains("/api/v1/report/download/" + backend.store().reportAccess.get(0)));
            // The text names the second ticket, and the order number once.
            assertTrue(text, text.startsWith("Here is delivery ticket T-5001 of order 1001."));
            URL file = new URL(backend.restBaseUrl() + "v1/report/download/" + backend.store().reportAccess.get(0));
            assertEquals("%PDF", new String(file.openStream().readNBytes(4), StandardCharsets.US_ASCII));
        }
    }

    @Test
    public void sharingATicketOfAnOrderWithoutReferenceNamesItsItemsNumber() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            // The order has no reference of its own; its item carries its number and a description.
            com.google.gson.JsonObject item = backend.store().order("order-1").getAsJsonArray("order_items").get(0).getAsJsonObject();
            backend.store().order("order-1").addProperty("order_reference", "");
            item.addProperty("external_id", "2001");
            item.addProperty("description", "North slab");
            PayloadDetailsActivity activity = openTicket(backend);
            AppStart.touch(activity.findViewById(R.id.actionShare));
            AppStart.touch(sheet(activity).getDialog().findViewById(R.id.share));
            AppStart.settle(500);
            AppStart.touch(sheet(activity).getDialog().findViewById(R.id.thisTicket));
            Intent chooser = AppStart.nextScreen((CustomerApplication) activity.getApplication());
            String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.startsWith("Here is delivery ticket T-5002 of order 2001."));
        }
    }

    @Test
    public void aTicketOfAnOrderWithoutJobSiteShowsItsAdditive() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            // The order names no job site; the load carries an additive.
            backend.store().order("order-1").remove("jobsite_id");
            backend.store().changePayload("payload-2", com.google.gson.JsonParser.parseString("{\"additives\": [{\"product_item_id\": \"item-2\", \"quantity\": \"2\"}]}").getAsJsonObject());
            PayloadDetailsActivity activity = openTicket(backend);
            List<String> shown = AppStart.texts(activity.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("Retarder")));
        }
    }

    @Test
    public void theQrCodeOfTheOrderShowsAtFullBrightness() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            PayloadDetailsActivity activity = openTicket(backend);
            Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 100);
            AppStart.touch(activity.findViewById(R.id.actionShare));
            AppStart.touch(sheet(activity).getDialog().findViewById(R.id.shareQrCode));
            AppStart.settle(500);
            AppStart.touch(sheet(activity).getDialog().findViewById(R.id.thisOrder));
            AppStart.settle(6000);
            // Its title names the order number once; the window is at full brightness while it shows, and follows the system after.
            assertEquals("Order number: 1001", String.valueOf(activity.getTitle()));
            // The code is made at the width that the screen gives it.
            android.widget.ImageView qr = activity.findViewById(R.id.qrCode);
            assertEquals(activity.getWindow().getDecorView().getWidth(), ((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
            assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0.01f);
            // A change of the device's setting while the code shows leaves it at full brightness.
            android.content.ContentResolver resolver = activity.getApplication().getContentResolver();
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 30);
            resolver.notifyChange(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), null);
            AppStart.settle(500);
            assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0.01f);
            activity.getOnBackPressedDispatcher().onBackPressed();
            AppStart.settle(500);
            assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, activity.getWindow().getAttributes().screenBrightness, 0f);
        }
    }

    @Test
    public void aCommentAddedToATicketJoinsItsEarlierOnes() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            PayloadDetailsActivity activity = openTicket(backend);
            AppStart.runWorkHere((CustomerApplication) activity.getApplication());
            AppStart.touch(activity.findViewById(R.id.newCommentInput));
            AppStart.settle(500);
            Dialog editor = ShadowDialog.getLatestDialog();
            assertTrue(((android.widget.ImageView) editor.findViewById(R.id.sendButton)).getDrawable() != null);
            ((TextView) editor.findViewById(R.id.textInput)).setText("Pump arrived late");
            AppStart.touch(editor.findViewById(R.id.sendButton));
            JsonArray held = backend.store().payloads.get("payload-2").getAsJsonArray("customer_comments");
            for (int waited = 0; waited < 10000 && held.size() < 2; waited += 200) {
                AppStart.settle(200);
                held = backend.store().payloads.get("payload-2").getAsJsonArray("customer_comments");
            }
            assertEquals(held.toString(), 2, held.size());
            assertEquals("Gate code is 4711", held.get(0).getAsJsonObject().get("text").getAsString());
            assertEquals("Pump arrived late", held.get(1).getAsJsonObject().get("text").getAsString());
            AppStart.settle(1000);
            String shown = String.join("\n", AppStart.texts(activity.getWindow().getDecorView()));
            assertTrue(shown, shown.contains("Pump arrived late\nAlex Foreman"));
        }
    }

    @Test
    public void aCopyOfACommentsAuthorTakesTheNameItIsGiven() {
        // The comments show a driver's comment through a copy of its author; a copy given a name keeps it.
        app.jobsite.User author = new app.jobsite.User("user-1", null, null, List.of(), List.of(), List.of(), app.jobsite.UserType.DRIVER,
                "Alex", "Foreman", null, null, null, null, List.of(), null, null, null);
        app.jobsite.User copy = app.jobsite.User.copy$default(author, null, null, null, null, null, null, null, "Sam",
                null, null, null, null, null, null, null, null, null, 0x1FF7F);
        assertEquals("Sam", copy.givenName);
    }

    @Test
    public void thePaperlessRowAndTheSafetyWarningsOpenTheirPages() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            backend.store().order("order-1").addProperty("print_batch_weights", true);
            PayloadDetailsActivity activity = openTicket(backend);
            // The paperless row's touch tells what a paperless order is.
            AppStart.touch(activity.findViewById(R.id.paperlessLayout));
            assertEquals(activity.getString(R.string.common_dialogText_paperlessOrder),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
            ShadowDialog.getLatestDialog().dismiss();
            assertTrue(AppStart.texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.kMapp_header_legalAgreements)));
            // "Safety warnings" opens the safety warnings page of the user's country.
            AppStart.tap(activity.getWindow().getDecorView(), activity.getString(R.string.kMapp_payloadDetail_listElement_legalSectionSafetyWarnings));
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            assertEquals("https://legal.service.example/us/safety-warnings", shown.requireArguments().getString("WEB_VIEW_URL_KEY"));
        }
    }

    /** The bottom sheet (or dialog, also one a screen's fragment shows) that shows last. */
    private static DialogFragment sheet(PayloadDetailsActivity activity) {
        return sheet(activity.getSupportFragmentManager());
    }

    private static DialogFragment sheet(FragmentManager fragments) {
        DialogFragment last = null;
        for (Fragment f : fragments.getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                last = (DialogFragment) f;
            }
            DialogFragment shownByIt = sheet(f.getChildFragmentManager());
            last = shownByIt != null ? shownByIt : last;
        }
        return last;
    }
}
