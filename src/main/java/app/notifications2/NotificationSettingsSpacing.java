/*
 * A blank gap row in the notification settings list, told apart from other gaps by its identifier;
 * it has no opt-in, and its view holder binds nothing.
 */
package app.notifications2;

import android.view.View;

import java.util.Objects;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.ViewBinder;

public final class NotificationSettingsSpacing implements NotificationSettingsRow {

    public final String identifier;

    public NotificationSettingsSpacing(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public boolean isSameContent(Entry other) {
        // Two spacings are the same row only when their identifiers match, which includes both
        // being null.
        return other instanceof NotificationSettingsSpacing
                && Objects.equals(((NotificationSettingsSpacing) other).identifier, identifier);
    }

    @Override
    public NotificationOptIn getOptIn() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationSettingsSpacing)) return false;
        NotificationSettingsSpacing that = (NotificationSettingsSpacing) other;
        if (!Objects.equals(this.identifier, that.identifier)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // identifier must be non-null here, though equals() and isSameContent accept null; a null
        // identifier makes this throw NullPointerException.
        return this.identifier.hashCode();
    }

    @Override
    public String toString() {
        return ("NotificationSettingsSpacing(identifier=" + this.identifier) + ')';
    }

    public static final class SpacingViewHolder extends ListViewHolder {

        public SpacingViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(Entry item, final ViewBinder root) {
            // Spacing rows have nothing to bind
        }

        @Override
        public void updateItem(Entry item, final ViewBinder root) {
            // Spacing rows have nothing to bind
        }

    }

}
