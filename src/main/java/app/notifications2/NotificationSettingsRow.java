package app.notifications2;

import adapters.Entry;

/**
 * Common type for every row in the notification settings list.
 */
public interface NotificationSettingsRow extends Entry {

    /**
     * @return Is not null for items but is null for spacing and header
     */
    NotificationOptIn getOptIn();
}
