/*
 * Posts the messaging service's notifications through the held NotificationManager. createChannel
 * registers a channel built from AppNotificationChannelProperties, and showNotification posts into
 * the channel named by its channel properties. On Android 8 and later a channel must therefore be
 * created before its first notification. Both methods read the shared holder and value fields and
 * cast them on each use.
 */
package app.notifications.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;

import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationCompat.Builder;

import app.notification.AppNotificationChannelProperties;
import app.notification.AppNotificationProperties;

import com.eltara.k.customer.R;

/**
 * Creates the notification channels and posts the notifications of the messaging service
 * (R8 had merged it into app.core3.ConfigManager as its kind 14; the members stand here as they
 * stood there). holder is the NotificationManager, value the Context.
 */
public class NotificationFactory {

	public Object holder;
	public Object value;

	public NotificationFactory(NotificationManager notificationManager, Context context) {
		this.holder = notificationManager;
		this.value = context;
	}

	public void createChannel(AppNotificationChannelProperties properties) {
		// Channels exist only from API 26. Below it nothing is created, and the builder's own
		// priority and sound apply instead.
		if (Build.VERSION.SDK_INT >= 26) {
			AudioAttributes.Builder builder = new AudioAttributes.Builder();
			AudioAttributes audioAttrs = builder.setUsage(5).setContentType(0).build();
			// Importance 4 is IMPORTANCE_HIGH, so the notification may pop up on screen.
			// Lockscreen visibility 1 shows its full content on the lock screen.
			int channelImportance = 4;
			NotificationChannel channel = new NotificationChannel(properties.channelId, properties.channelName, channelImportance);
			channel.setShowBadge(true);
			channel.setLockscreenVisibility(1);
			channel.setSound(properties.sound, audioAttrs);
			((NotificationManager) holder).createNotificationChannel(channel);
		}
	}

	public void showNotification(AppNotificationProperties properties, AppNotificationChannelProperties channelProperties) {
		Builder builder = new Builder((Context) value, channelProperties.channelId);
		builder.setContentTitle(properties.title);
		builder.setSubText(properties.subtitle);
		builder.setSmallIcon(R.drawable.ic_notification_small);
		builder.setContentText(properties.text);
		BigTextStyle style = new BigTextStyle();
		style.bigText(properties.text);
		builder.setStyle(style);
		builder.setPriority(1);
		long[] longArray = new long[0];
		builder.setVibrate(longArray);
		builder.setSound(properties.soundUri);
		builder.setContentIntent(properties.pendingIntent);
		builder.setLargeIcon(properties.largeIcon);
		PendingIntent pendingIntent = properties.deletePendingIntent;
		builder.setDeleteIntent(pendingIntent);
		builder.setAutoCancel(true);
		builder.setGroup(properties.groupId);
		builder.setGroupAlertBehavior(0);
		// A later call with the same notificationId replaces this notification rather than adding
		// another one.
		Notification notification = builder.build();

		((NotificationManager) holder).notify(properties.notificationId, notification);
	}
}
