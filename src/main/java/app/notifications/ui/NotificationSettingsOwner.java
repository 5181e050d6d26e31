/*
 * A lifecycle owner type that the presenter uses when it observes the settings row list.
 */
package app.notifications.ui;

import androidx.lifecycle.LifecycleOwner;

public interface NotificationSettingsOwner extends LifecycleOwner {
}
