/*
 * Handles a click on a notification settings dialog button. It dismisses the dialog first, then
 * acts on the fragment given at construction. Action 0 opens the system notification settings
 * screen for this app, building the intent differently from API 26 on than before it. Any other
 * action asks the presenter's view model to recheck permissions. The settings intent is started
 * only when the host activity is a BaseActivity.
 */
package app.notifications.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.activity.BaseActivity;

import com.eltara.k.common.notifications.NotificationSettingsFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsDialogListener implements DialogInterface.OnClickListener {
    /**
     * 0 opens the system settings; every other value triggers a permission recheck.
     */
    public final int action;
    public final NotificationSettingsFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int selectedAction = this.action;
        NotificationSettingsFragment notificationSettingsFragment =
                this.fragment;
        switch (selectedAction) {
            case 0:
                int defaultIndex = NotificationSettingsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                dialog.dismiss();
                // The presenter's view is cast to the fragment type, so the cast throws
                // ClassCastException if the owner is any other NotificationSettingsOwner.
                Fragment settingsFragment =
                        (NotificationSettingsFragment) notificationSettingsFragment.getPresenter().view;
                Objects.requireNonNull(settingsFragment);
                Intent intent = new Intent();
                // From API 26 the settings screen reads the package from the APP_PACKAGE extra.
                // Older releases read the app_package and app_uid extras instead, so both are
                // filled in on that path.
                if (Build.VERSION.SDK_INT >= 26) {
                    Activity activity = settingsFragment.getActivity();
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity == null ? null : activity.getPackageName());
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    Activity packageActivity = settingsFragment.getActivity();
                    intent.putExtra("app_package", packageActivity == null ? null : packageActivity.getPackageName());
                    Activity uidActivity = settingsFragment.getActivity();
                    Integer uid;
                    ApplicationInfo applicationInfo;
                    // If the fragment has no activity, the uid extra is null, just as the package
                    // extra is.
                    if (uidActivity != null && (applicationInfo = uidActivity.getApplicationInfo()) != null) {
                        uid = applicationInfo.uid;
                    } else {
                        uid = null;
                    }
                    intent.putExtra("app_uid", uid);
                }
                FragmentActivity hostActivity = settingsFragment.getActivity();
                BaseActivity baseActivity = null;
                if (hostActivity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) hostActivity;
                }
                // In any other host activity the intent is built but never started.
                if (baseActivity != null) {
                    baseActivity.startActivityWithTransition(intent);
                    return;
                }
                return;
            default:
                int index = NotificationSettingsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                dialog.dismiss();
                notificationSettingsFragment.getPresenter().viewModel.recheckPermissions();
                return;
        }
    }

    public NotificationSettingsDialogListener(NotificationSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
