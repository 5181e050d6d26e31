/*
 * The contract the presenter and dialog listener depend on: get and set the current settings,
 * permission and channel checks, a recheck trigger, reload, and the observable row list wrapped in
 * ViewState.
 */
package app.notifications.ui;

import androidx.lifecycle.LiveData;

import app.notification.NotificationSettings;
import app.notifications2.NotificationSettingsRow;
import network.ViewState;

import java.util.List;

public interface NotificationSettingsViewModel {

    NotificationSettings getState();

    void setState(NotificationSettings notificationSettings);

    // Whether notification permission is granted.
    boolean arePermissionsGranted();

    // Whether the app's notification channels are enabled.
    boolean areChannelsEnabled();

    void recheckPermissions();

    void reload();

    LiveData<ViewState<List<NotificationSettingsRow>>> getItems();
}
