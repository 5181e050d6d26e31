/*
 * Checks two upload paths against a stub back end: comments added to a payload, and user
 * preferences still waiting to sync. Comments are either cached and enqueued through the app
 * component's uploader, or typed into the ticket screen's editor dialog. Each test then polls the
 * main looper until the disk cache, the OfflinePayloadDataPreference value or the sync flag is
 * cleared. AppStart.runWorkHere is called in every test before any upload is started. The
 * assertions read the stub store's payloads, received update bodies and user record, plus the
 * app's ticket live data or the screen's text.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import app.cart.PayloadComment;
import app.cart.PayloadUpdate;
import app.di3.AppComponent;
import app.model3.Payload;
import app.payload2.PayloadUploader;
import app.preferences.OfflinePayloadDataPreference;
import app.preferences.PreferencesStore;
import app.preferences.ShouldSynchronizeNotificationSettingsPreference;
import app.ticket.model.TicketIds;
import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import network.ViewState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import payload.cache.PayloadUpdateDiskCache;
import stubs.backend.BackendServer;

/** A comment on a ticket is kept on the device, then the upload worker posts it and clears it; posted again (a retry), it is held once; comments typed on the ticket leave the upload store once sent, each upload sending only its own; preferences left to sync are uploaded by their worker. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TicketCommentUploadTest {

    @Test
    public void aCachedCommentIsPostedByTheWorkerAndLeavesTheCache() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CustomerApplication app = AppStart.start(backend);
            AppStart.runWorkHere(app);
            AppComponent component = app.getAppComponent();
            // Sets a token for user-1, issued by the stub, straight into the auth provider, so the
            // uploader's calls are authorised without a sign-in screen.
            component.authComponentsProvider.get().authProvider.setAuthV1(backend.store().issueTokenFor("user-1"));
            PayloadUpdateDiskCache cache = component.payloadUpdateDiskCache();
            PayloadUploader uploader = component.payloadUploaderProvider.get();
            // The same update object, with the same comment id, is cached in both rounds below;
            // all other arguments are null.
            PayloadUpdate update = new PayloadUpdate(
                    Collections.singletonList(new PayloadComment("comment-2", "Pump arrived late", null, null, null)),
                    null, null, null, null, null, null, null, null);

            // Posted twice, as a retry after a lost answer does: the ticket holds the comment once.
            for (int round = 0; round < 2; round++) {
                // runBlocking lets this Java code call the suspend functions, with the lambda
                // passing on the continuation. The update is cached before it is enqueued, so the
                // upload has a stored update to post.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> uploader.cachePayload("payload-1", update, cont));
                uploader.enqueueUpload("payload-1");
                // Waits until payload-1 has no cached entry left, for at most 300 rounds of 50 ms
                // (about 15 s). The second round therefore starts only after the first upload has
                // cleared the cache.
                for (int i = 0; i < 300 && BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> cache.getCachedPayloadDetails("payload-1", cont)) != null; i++) {
                    ShadowLooper.idleMainLooper();
                    Thread.sleep(50);
                }
            }

            Payload posted = null;
            // A separate wait for the app's ticket live data; a null map or a missing payload-1
            // entry keeps it polling, up to about 15 s.
            for (int i = 0; i < 300 && posted == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
                Map<String, ? extends ViewState<Payload>> tickets = component.ticketLiveData().getValue();
                posted = tickets == null || tickets.get("payload-1") == null ? null : tickets.get("payload-1").getValue();
            }
            // Only one stored comment after two posts of the same update.
            assertEquals(1, backend.store().payloads.get("payload-1").getAsJsonArray("customer_comments").size());
            assertEquals("Pump arrived late", posted.customerComments.get(0).text);
            // After both rounds the disk cache holds nothing for payload-1.
            assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> cache.getCachedPayloadDetails("payload-1", cont)));
        }
    }

    @Test
    public void typedCommentsLeaveTheUploadStoreOnceSent() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            PayloadDetailsActivity activity = AppStart.openSignedIn(backend, PayloadDetailsActivity.class,
                    app -> new Intent(app, PayloadDetailsActivity.class).putExtra("TICKET_IDS", new TicketIds("payload-2", "order-1", "order-item-1")));
            AppStart.runWorkHere((CustomerApplication) activity.getApplication());
            PreferencesStore preferences = ((CustomerApplication) activity.getApplication()).getAppComponent().preferencesStoreProvider.get();
            for (String text : new String[] {"Pump arrived late", "Second pour at noon"}) {
                // The stub's list of received update bodies. Its size before the tap makes
                // sent.get(before) exactly this round's upload.
                List<JsonObject> sent = backend.store().payloadUpdates;
                int before = sent.size();
                AppStart.touch(activity.findViewById(R.id.newCommentInput));
                Dialog editor = ShadowDialog.getLatestDialog();
                ((TextView) editor.findViewById(R.id.textInput)).setText(text);
                AppStart.touch(editor.findViewById(R.id.sendButton));
                // Keeps polling until a new body has arrived and the offline preference is empty;
                // if either is still missing after 10000 ms the loop ends and the assertions below
                // report it.
                for (int waited = 0; waited < 10000 && (sent.size() == before || !preferences.getValue(OfflinePayloadDataPreference.INSTANCE).isEmpty()); waited += 200) {
                    AppStart.settle(200);
                }
                // The upload sent this comment alone, and the upload store no longer holds it.
                JsonArray comments = sent.get(before).getAsJsonArray("customer_comments");
                // A single comment in the second body shows that the first comment was not sent
                // again.
                assertEquals(comments.toString(), 1, comments.size());
                assertEquals(text, comments.get(0).getAsJsonObject().get("text").getAsString());
                assertTrue(String.valueOf(preferences.getValue(OfflinePayloadDataPreference.INSTANCE)), preferences.getValue(OfflinePayloadDataPreference.INSTANCE).isEmpty());
            }
            AppStart.settle(1000);
            String shown = String.join("\n", AppStart.texts(activity.getWindow().getDecorView()));
            // The texts are joined with newlines, so each comment must be followed directly by its
            // author's name line.
            assertTrue(shown, shown.contains("Pump arrived late\nAlex Foreman") && shown.contains("Second pour at noon\nAlex Foreman"));
        }
    }

    @Test
    public void preferencesLeftToSyncAreUploadedByTheWorkerAfterTheStart() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CustomerApplication app = AppStart.start(backend);
            AppStart.signedIn(app, backend);
            AppStart.runWorkHere(app);
            AppStart.checkIn(app);
            // The device's last change of its settings did not reach the back end, so the app left it to the worker.
            PreferencesStore preferences = app.getAppComponent().preferencesStoreProvider.get();
            // Setting this flag to true marks notification settings as not yet synced; the worker
            // is expected to clear it.
            preferences.save(ShouldSynchronizeNotificationSettingsPreference.INSTANCE, true);
            app.getAppComponent().userRepositoryProvider.get().scheduleUserDataUpload();
            // Each round moves the main looper's clock forward 1 s and sleeps 200 ms; waited
            // counts 200 per round, so the loop gives up after 100 rounds.
            for (int waited = 0; waited < 20000 && preferences.getValue(ShouldSynchronizeNotificationSettingsPreference.INSTANCE); waited += 200) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the upload waits 10 s after it is scheduled
                Thread.sleep(200);
            }
            assertFalse(preferences.getValue(ShouldSynchronizeNotificationSettingsPreference.INSTANCE));
            // The stub's user record, looked up by country code and number, must now hold
            // notification settings under its preferences.
            assertTrue(backend.store().userByPhone("+1", "2015550101").getAsJsonObject("user_preferences").has("notification_settings"));
        }
    }
}
