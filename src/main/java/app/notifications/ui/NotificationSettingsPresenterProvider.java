package app.notifications.ui;

import javax.inject.Provider;

/**
 * Each get() returns a new NotificationSettingsUIMapper. The holder caches only this provider.
 */
public final class NotificationSettingsPresenterProvider implements Provider {

    // Initialization-on-demand holder idiom
    public static final class NotificationSettingsPresenterProviderHolder {
        public static final NotificationSettingsPresenterProvider INSTANCE = new NotificationSettingsPresenterProvider();
    }

    @Override
    public Object get() {
        return new NotificationSettingsUIMapper();
    }
}
