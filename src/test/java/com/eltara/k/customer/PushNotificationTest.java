/*
 * Builds Firebase push messages from Bundles and hands them straight to the customer messaging
 * service under Robolectric, then checks what the system notification manager holds or which
 * requests the stub back end received. Each test starts its own back end in try-with-resources, so
 * it is closed even when an assertion fails. The app is started against that back end before the
 * service is set up. The order pushes share one builder with a fixed order number, title and body,
 * and differ only in type, order id and site id.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import com.eltara.k.customer.account.ui.AboutActivity;
import com.eltara.k.customer.notifications.CustomerFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import stubs.backend.BackendServer;

/** A push about an order shows a system notification; one without a site is dropped; orders, chat and important chat each have their own channel; an announcement's image comes from the back end. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushNotificationTest {

    /**
     * An "order_confirmed" push, the type the first test needs both with and without a site.
     */
    private static RemoteMessage orderPush(String orderId, String siteId) {
        return push("order_confirmed", orderId, siteId);
    }

    /**
     * Every key is a plain string extra, the form in which a RemoteMessage carries its data.
     */
    private static RemoteMessage push(String type, String orderId, String siteId) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("order_id", orderId);
        // A null site leaves the key out entirely rather than storing an empty value; the first
        // test relies on this to get a push with no site.
        if (siteId != null) {
            bundle.putString("site_id", siteId);
        }
        bundle.putString("order_no", "4711");
        bundle.putString("rsm_message_type", "notification");
        bundle.putString("non_translatable_body", "Your order is confirmed");
        // The title goes under the "gcm.notification." prefix, while the body goes in as a data
        // field.
        bundle.putString("gcm.notification.title", "Order 4711");
        return new RemoteMessage(bundle);
    }

    @Test
    public void anOrderPushIsShownAndOneWithoutSiteIsDropped() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CustomerApplication app = AppStart.start(backend);
            CustomerFirebaseMessagingService service = Robolectric.setupService(CustomerFirebaseMessagingService.class);
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

            // This push has no site, so it must post nothing; the count right after it is expected
            // to be zero.
            service.onMessageReceived(orderPush("o-1", null));
            // Runs the tasks queued on the main looper, so any notification posted through it
            // exists before the manager is read.
            ShadowLooper.idleMainLooper();
            assertEquals(0, shadowOf(manager).size());

            service.onMessageReceived(orderPush("o-1", "s-1"));
            ShadowLooper.idleMainLooper();
            List<Notification> shown = shadowOf(manager).getAllNotifications();
            assertEquals(1, shown.size());
            Bundle extras = shown.get(0).extras;
            assertEquals("Order 4711", String.valueOf(extras.getCharSequence(NotificationCompat.EXTRA_TITLE)));
            assertEquals("Your order is confirmed", String.valueOf(extras.getCharSequence(NotificationCompat.EXTRA_TEXT)));
            // The notification's group is the order id, "o-1".
            assertEquals("o-1", shown.get(0).getGroup());
        }
    }

    @Test
    public void orderChatAndImportantChatPushesEachHaveTheirOwnChannel() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            AboutActivity activity = AppStart.openSignedIn(backend, AboutActivity.class, null);
            CustomerFirebaseMessagingService service = Robolectric.setupService(CustomerFirebaseMessagingService.class);
            service.onMessageReceived(push("order_confirmed", "o-1", "s-1"));
            service.onMessageReceived(push("new_chat_message", "o-1", "s-1"));
            // The About screen's "Notifications" entry and then its dispatcher-message entry are
            // opened between the second and third chat pushes.
            AppStart.tap(activity.getWindow().getDecorView(), "Notifications");
            AppStart.tap(activity.getWindow().getDecorView(), "New message from the dispatcher");
            activity.onBackPressed();
            AppStart.settle(2000);
            service.onMessageReceived(push("new_chat_message", "o-1", "s-1"));
            ShadowLooper.idleMainLooper();
            NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // The set is compared whole, so any extra channel fails the test as surely as a
            // missing one.
            Set<String> channels = manager.getNotificationChannels().stream().map(NotificationChannel::getId).collect(Collectors.toSet());
            assertEquals(Set.of("orders_notifications", "chat_notifications", "chat_important_notifications"), channels);
        }
    }

    @Test
    public void anAnnouncementPushFetchesItsImageFromTheBackEnd() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CustomerApplication app = AppStart.start(backend);
            AppStart.online(app);
            // A thread-safe list, because the polling loop below reads it while the back end's log
            // callback may still be adding to it.
            List<String> requests = new CopyOnWriteArrayList<>();
            backend.store().setLog(requests::add);
            Bundle bundle = new Bundle();
            bundle.putString("type", "new_announcement");
            bundle.putString("announcement_id", "announcement-9");
            bundle.putString("announcement_icon_type", "custom");
            bundle.putString("announcement_image_id", "image-9");
            bundle.putString("non_translatable_body", "New plant opens Monday");
            Robolectric.setupService(CustomerFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
            // Polls in 200 ms steps for up to 10 seconds, stopping as soon as a request for the
            // image id appears; after that, the assertion checks that the request was a GET to the
            // full announcement download path.
            for (int waited = 0; waited < 10000 && requests.stream().noneMatch(r -> r.contains("image/download/image-9")); waited += 200) {
                AppStart.settle(200);
            }
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("GET /api/v1/messaging/announcements/image/download/image-9")));
        }
    }
}
