/*
 * Describes a section title row in the notification settings list and binds its title text and
 * optional image onto a view. It carries no opt-in, so getOptIn() returns null. Two headers count
 * as the same row when their text resource matches, while equals() also compares the drawable.
 */
package app.notifications2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltara.k.customer.R;

import java.util.Objects;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.ViewBinder;

public final class NotificationSettingsHeaderItem implements NotificationSettingsRow {

    public final int textResId;

    /**
     * Null means no image; the holder then passes 0 to setImageResource, which leaves the image
     * empty.
     */
    public final Integer drawableResId;

    public NotificationSettingsHeaderItem(int textResId, Integer drawableResId) {
        this.textResId = textResId;
        this.drawableResId = drawableResId;
    }

    @Override
    public boolean isSameContent(Entry other) {
        // Two headers with the same text but different drawables match as the same row here, while
        // equals() still tells them apart.
        return other instanceof NotificationSettingsHeaderItem
                && ((NotificationSettingsHeaderItem) other).textResId == textResId;
    }

    /**
     * Example: defaults 2 gives drawableResId null whatever was passed, defaults 0 keeps the
     * argument, and other bits are ignored.
     */
    public NotificationSettingsHeaderItem(int textResId, Integer drawableResId, int defaults) {
        // Creates a header without a drawable when the mask requests the default for it
        this.textResId = textResId;
        this.drawableResId = (defaults & 2) != 0 ? null : drawableResId;
    }

    @Override
    public NotificationOptIn getOptIn() {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationSettingsHeaderItem)) return false;
        NotificationSettingsHeaderItem that = (NotificationSettingsHeaderItem) other;
        if (this.textResId != that.textResId) return false;
        if (!Objects.equals(this.drawableResId, that.drawableResId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int $result = this.textResId;
        // Example: textResId 7 with no drawable hashes to 7 * 31 + 0 = 217.
        $result = $result * 31 + (this.drawableResId == null ? 0 : this.drawableResId.hashCode());
        return $result;
    }

    @Override
    public String toString() {
        return ("NotificationSettingsHeader(textResId=" + this.textResId
                + ", drawableResId=" + this.drawableResId) + ')';
    }

    public static final class HeaderViewHolder extends ListViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(Entry item, final ViewBinder root) {
            // The cast throws ClassCastException if this holder is handed any other entry type.
            NotificationSettingsHeaderItem headerItem = (NotificationSettingsHeaderItem) item;
            bindItem(headerItem);
        }

        @Override
        public void updateItem(Entry item, final ViewBinder root) {
            NotificationSettingsHeaderItem headerItem = (NotificationSettingsHeaderItem) item;
            // Updates rebind title and image in full, as a first bind does.
            bindItem(headerItem);
        }

        public void bindItem(NotificationSettingsHeaderItem item) {
            // Each lookup is null-checked, so a layout lacking the title or image view still binds
            // the parts it has.
            TextView titleView = this.itemView.findViewById(R.id.title);
            if (titleView != null) {
                titleView.setText(item.textResId);
            }

            ImageView imageView = this.itemView.findViewById(R.id.image);
            if (imageView != null) {
                imageView.setImageResource(
                        item.drawableResId == null
                                ? 0
                                : item.drawableResId
                );
            }
        }
    }

}
