package com.eltara.k.common.notifications;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import app.annotation.IntValueMarker;
import app.notifications.ui.NotificationSettingsDialogListener;
import app.notifications.ui.NotificationSettingsOwner;
import app.notifications.ui.NotificationSettingsPresenter;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Notification settings screen: the rows come from the presenter's view model (see
 * MultiTypeObserver kind 3), a tap on a row goes to the presenter. The permissions are checked
 * again whenever the screen comes back (for example from the system settings), and the settings
 * are saved when it is left.
 */
@IntValueMarker(R.string.kMCapp_settings_listElement_notifications)
public final class NotificationSettingsFragment extends BaseFragment implements NotificationSettingsOwner {
    public static final int DEFAULT_INDEX = 0;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public NotificationSettingsPresenter presenter;

    public final NotificationSettingsPresenter getPresenter() {
        NotificationSettingsPresenter notificationSettingsPresenter = this.presenter;
        if (notificationSettingsPresenter != null) {
            return notificationSettingsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_notification_settings, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().viewModel.recheckPermissions();
    }

    @Override
    public void onPause() {
        getPresenter().viewModel.reload();
        super.onPause();
    }

    /**
     * Asks the user to turn notifications (or a channel) on: the positive button opens the system
     * notification settings of the app, the negative one only checks the permissions again.
     */
    public void showDialog(int title, int message, int positiveButton) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton, new NotificationSettingsDialogListener(this, 0))
                .setNegativeButton(R.string.common_dialog_button_cancel, new NotificationSettingsDialogListener(this, 1))
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void clearCachedViews() {
        this.viewCache.clear();
    }
}
