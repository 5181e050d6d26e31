/*
 * Keeps the notification repository in step with the notifications still shown in the status bar.
 * Each handled intent reads the active notifications from the system NotificationManager, collects
 * their ids and passes the list to the repository. This runs only on Android M and later;
 * NotificationListenerService does the same on older versions.
 */
package com.eltara.k.customer.notifications;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import dagger.android.AndroidInjection;

import java.util.ArrayList;

import javax.inject.Inject;

import app.util2.AppLogger;

import app.notifications.NotificationRepository;

public final class NotificationIntentService extends IntentService {

    @Inject
    public NotificationRepository notificationRepository;
    @Inject
    public NotificationManager notificationManager;

    /**
     * The name only labels the worker thread. Intent redelivery means that if the process dies
     * while an intent is being handled, the system delivers that intent again.
     */
    public NotificationIntentService() {
        super("NotificationIntentService");
        setIntentRedelivery(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any intent is handled, because onHandleIntent uses both injected fields.
        AndroidInjection.inject(this);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A null intent does nothing. Apart from that check, the intent's contents are never read.
        if (intent == null) return;
        // NotificationManager.getActiveNotifications exists only from API 23, so older devices
        // skip the work here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Hand the ids of the notifications still shown to the repository
                StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
                // The list is sized to the number of active notifications. An empty array gives an
                // empty list, which still replaces the stored ids.
                ArrayList<Integer> ids = new ArrayList<>(activeNotifications.length);
                for (StatusBarNotification notification : activeNotifications) {
                    ids.add(notification.getId());
                }
                notificationRepository.setActiveNotificationIds(ids);
            } catch (Exception e) {
                // Any failure is logged and swallowed, so the repository keeps the ids it had
                // before.
                AppLogger.errorWithThrowable("BUSINESS", e);
            }
        }
    }
}
