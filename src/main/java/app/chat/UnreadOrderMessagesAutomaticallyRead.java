package app.chat;

import android.view.View;
import android.widget.TextView;

import com.eltara.k.customer.R;

import adapters.ListViewHolder;
import adapters.ViewBinder;
import adapters.Entry;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.ZonedDateTime;

/**
 * Holds the same three fields as UnreadOrderMessageIndicator, but the instanceof checks keep the
 * types apart. An instance of each type with identical fields is neither equal to the other nor
 * the same content.
 */
public final class UnreadOrderMessagesAutomaticallyRead implements MessageItem {
    public final String messageId;
    public final ZonedDateTime createdAt;
    public final String unreadMessagesText;

    public UnreadOrderMessagesAutomaticallyRead(String messageId, ZonedDateTime timestamp, String unreadMessagesText) {
        this.messageId = messageId;
        this.createdAt = timestamp;
        this.unreadMessagesText = unreadMessagesText;

    }

    @Override
    public ZonedDateTime getCreatedAt() {
        return createdAt;
    }
    @Override
    public String getId() {
        return messageId;
    }

    @Override
    public boolean isSameContent(Entry other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Sameness is checked by messageId only; a changed unread text under the same id still
        // counts as the same content.
        if (other instanceof UnreadOrderMessagesAutomaticallyRead == false) {
            return false;
        } else {
            return Intrinsics.areEqual(this.messageId, ((UnreadOrderMessagesAutomaticallyRead) other).messageId);
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof UnreadOrderMessagesAutomaticallyRead == false) {
            return false;
        }

        if (Intrinsics.areEqual(messageId, ((UnreadOrderMessagesAutomaticallyRead) other).messageId) == false) {
            return false;
        }

        if (Intrinsics.areEqual(createdAt, ((UnreadOrderMessagesAutomaticallyRead) other).createdAt) == false) {
            return false;
        }

        return Intrinsics.areEqual(unreadMessagesText, ((UnreadOrderMessagesAutomaticallyRead) other).unreadMessagesText);
    }

    public int hashCode() {
        int id;

        if (messageId == null) {
            id = 0;
        } else {
            id = messageId.hashCode();
        }

        // Example: with messageId null and createdAt hashing to 3, this gives (0 * 31 + 3) * 31 =
        // 93, before the text's hash is added.
        id = ((id * 31) + this.createdAt.hashCode()) * 31;
        return id + (unreadMessagesText == null ? 0 : unreadMessagesText.hashCode());
    }

    public String toString() {
        return "UnreadOrderMessagesAutomaticallyRead(id=" + messageId +
                ", createdAt=" + createdAt +
                ", unreadMessagesText=" + unreadMessagesText + ')';
    }

    public static final class AutoReadViewHolder extends ListViewHolder {
        public AutoReadViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindItem(Entry entry, ViewBinder binder) {
            // This holder must be paired only with UnreadOrderMessagesAutomaticallyRead entries;
            // any other entry type fails this cast.
            UnreadOrderMessagesAutomaticallyRead item = (UnreadOrderMessagesAutomaticallyRead) entry;
            Intrinsics.checkNotNullParameter(item, "item");
            bind(item);
        }

        @Override
        public void updateItem(Entry entry, ViewBinder binder) {
            bind((UnreadOrderMessagesAutomaticallyRead) entry);
        }

        public void bind(UnreadOrderMessagesAutomaticallyRead item) {
            Intrinsics.checkNotNullParameter(item, "item");
            View itemView = this.itemView;

            // This uses the same view id as UnreadIndicatorViewHolder. If the layout lacks that
            // view, binding does nothing.
            TextView view = itemView.findViewById(R.id.unreadMessageText);
            if (view != null) {
                view.setText(item.unreadMessagesText);
            }
        }
    }
}
