/*
 * Writes a row switch's new checked state into the row's opt-in and then, when a binder was given,
 * asks it to rebind views for that row.
 */
package app.notifications2;

import android.widget.CompoundButton;

import adapters.ViewBinder;

public final class OnOptInCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final NotificationSettingsItem item;
    public final ViewBinder listener;

    public OnOptInCheckedChangeListener(NotificationSettingsItem item, ViewBinder listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        NotificationSettingsItem item = this.item;
        ViewBinder listener = this.listener;
        // The opt-in is updated before bindViews, so the binder sees the new flag.
        item.optIn.setOptedIn(isChecked);
        if (listener != null) listener.bindViews(item);
    }
}
