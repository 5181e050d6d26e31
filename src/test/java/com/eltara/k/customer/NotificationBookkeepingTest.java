/*
 * Drives push handling end to end under Robolectric against a stub back end. Two order pushes go
 * through the messaging service, which posts system notifications and stores in-app notifications
 * in the repository. The test then finds the shown notification for the second order, cancels it
 * as a swipe would and hands its delete intent to the intent service. Finally it polls the
 * repository until one entry is left. The repository is read through its LiveData, so every check
 * waits through the stored helper instead of reading once.
 */
package com.eltara.k.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import app.database.InAppNotification;
import app.notifications.NotificationRepository;
import com.eltara.k.customer.notifications.CustomerFirebaseMessagingService;
import com.eltara.k.customer.notifications.NotificationIntentService;
import com.google.firebase.messaging.RemoteMessage;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import stubs.backend.BackendServer;

/** When the user swipes a push away, its in-app notification is dropped; the one still shown stays. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NotificationBookkeepingTest {

    /**
     * Builds a push from a flat data bundle. Only the order id and number vary, so two calls give
     * two pushes for the same site that differ only by order.
     */
    private static RemoteMessage orderPush(String orderId, String orderNo) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "order_confirmed");
        bundle.putString("order_id", orderId);
        bundle.putString("site_id", "site-1");
        bundle.putString("order_no", orderNo);
        bundle.putString("rsm_message_type", "notification");
        bundle.putString("non_translatable_body", "Your order is confirmed");
        bundle.putString("gcm.notification.title", "Order " + orderNo);
        return new RemoteMessage(bundle);
    }

    /**
     * Polls in 100 ms steps for up to 5 s until the list exists and has count entries. It returns
     * the current value even if count is never reached, so the caller's assertEquals reports the
     * real size. The no-op observer keeps the LiveData active, since a LiveData with no active
     * observer need not deliver values.
     */
    private static List<InAppNotification> stored(NotificationRepository repository, int count) throws InterruptedException {
        repository.notifications.observeForever(list -> { });
        for (int waited = 0; waited < 5000 && (repository.notifications.getValue() == null || repository.notifications.getValue().size() != count); waited += 100) {
            AppStart.settle(100);
        }
        return repository.notifications.getValue();
    }

    @Test
    public void aSwipedPushLeavesTheInAppNotifications() throws Exception {
        try (BackendServer backend = BackendServer.start()) {
            CustomerApplication app = AppStart.start(backend);
            NotificationRepository repository = app.getAppComponent().notificationRepositoryProvider.get();
            CustomerFirebaseMessagingService messaging = Robolectric.setupService(CustomerFirebaseMessagingService.class);
            messaging.onMessageReceived(orderPush("order-1", "1001"));
            messaging.onMessageReceived(orderPush("order-2", "1002"));
            // Both pushes must be stored before one is dismissed; otherwise the later count of one
            // could be met before the second push arrives.
            assertEquals(2, stored(repository, 2).size());

            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            StatusBarNotification swiped = null;
            // Skips the group summary and takes only the child notification in the order-2 group,
            // since only that one stands for the order.
            for (StatusBarNotification shown : manager.getActiveNotifications()) {
                if ("order-2".equals(shown.getNotification().getGroup()) && !shown.getNotification().isGroupSummary()) {
                    swiped = shown;
                }
            }
            Notification notification = swiped.getNotification();
            // A swipe both removes the notification and delivers its delete intent; here those are
            // done as two separate steps.
            manager.cancel(swiped.getTag(), swiped.getId());
            // The shadow exposes the Intent wrapped by the delete PendingIntent, which is what
            // dismissal would deliver.
            Intent deleted = shadowOf(notification.deleteIntent).getSavedIntent();
            // The service is created and its handler is called directly, so the intent is
            // processed synchronously before the repository is polled.
            Robolectric.buildService(NotificationIntentService.class, deleted).create().get().onHandleIntent(deleted);

            List<InAppNotification> left = stored(repository, 1);
            assertEquals(1, left.size());
            // Only order-1's entry may remain, so dismissing order-2 removed just its own entry.
            assertEquals("order-1", left.get(0).orderId);
        }
    }
}
