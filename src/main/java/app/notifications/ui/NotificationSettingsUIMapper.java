package app.notifications.ui;

/**
 * The UI mapper of the notification settings screen that the view-model factory hands to
 * NotificationSettingsViewModelImpl (the factory names it NotificationUiMapper). The view model
 * builds its rows itself, so no caller uses a member of it.
 */
public final class NotificationSettingsUIMapper {
}
