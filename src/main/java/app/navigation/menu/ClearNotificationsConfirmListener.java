package app.navigation.menu;

import android.content.DialogInterface;

import androidx.core.app.NotificationManagerCompat;

import com.eltara.k.customer.app.navigation.NavigationBaseActivity;

/**
 * "Clear all" in the clear-notifications dialog of the menu: drops the stored in-app notifications
 * (so the badges go to 0) and the notifications shown by the system.
 */
public final class ClearNotificationsConfirmListener implements DialogInterface.OnClickListener {
    public final NavigationBaseActivity activity;

    public ClearNotificationsConfirmListener(NavigationBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.getViewModel().clearNotifications();
        NotificationManagerCompat.from(activity).cancelAll();
        dialog.dismiss();
    }
}
