/*
 * Rebuilds the notification settings rows of the bound view model each time a user is emitted. It
 * walks from the user to userPreferences to notificationSettings with a null check at each step,
 * and if any step is missing the rows stay as they are.
 */
package app.activity;

import app.jobsite.User;
import app.jobsite.UserPreferences;
import app.notification.NotificationSettings;
import app.notifications.ui.NotificationSettingsViewModelImpl;
import androidx.lifecycle.Observer;

/**
 * Builds the notification settings rows of the view model from the user. (Taken out of the shared MultiTypeObserver, where it was kind 2.)
 */
public final class NotificationSettingsItemsObserver implements Observer {
    public final Object target;
    public final int kind;

    public NotificationSettingsItemsObserver(NotificationSettingsViewModelImpl target) { this.target = target; this.kind = 2; }

    @Override
    public final void onChanged(Object data) {
        switch (this.kind) {
            case 2: {
                NotificationSettingsViewModelImpl viewModel = (NotificationSettingsViewModelImpl) this.target;
                User user = (User) data;
                if (user != null) {
                    UserPreferences preferences = user.userPreferences;
                    if (preferences != null) {
                        NotificationSettings settings = preferences.notificationSettings;
                        if (settings != null) {
                            // Sets items to its current value again, so observers of items are
                            // notified once more before the new rows are published.
                            viewModel.items.setValue(viewModel.items.getValue());
                            // The settings go through applyPermissions first, and publishItems
                            // receives that result, not the raw settings.
                            viewModel.publishItems(viewModel.applyPermissions(settings));
                        }
                    }
                }
                break;
            }
        }
    }
}
