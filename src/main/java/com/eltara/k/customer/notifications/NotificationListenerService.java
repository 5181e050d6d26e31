/*
 * On Android versions before M, refreshes the repository's active notification ids each time a
 * status bar notification is removed. It uses the listener's own getActiveNotifications, because
 * NotificationManager cannot provide that list before M; NotificationIntentService covers M and
 * later.
 */
package com.eltara.k.customer.notifications;

import android.os.Build;
import android.service.notification.StatusBarNotification;

import dagger.android.AndroidInjection;

import java.util.ArrayList;

import javax.inject.Inject;

import app.notifications.NotificationRepository;

public final class NotificationListenerService extends android.service.notification.NotificationListenerService {

    @Inject
    public NotificationRepository notificationRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injects notificationRepository; onNotificationRemoved relies on it being set.
        AndroidInjection.inject(this);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        // On M and later nothing is done here, so the intent service is the only writer of these
        // ids there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarNotification[] activeNotifications = getActiveNotifications();
            ArrayList<Integer> ids = new ArrayList<>(activeNotifications.length);
            for (StatusBarNotification notification : activeNotifications) {
                ids.add(notification.getId());
            }
            notificationRepository.setActiveNotificationIds(ids);
        }
    }
}
