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
 * A marker row showing unread-message text. It has the same fields as
 * UnreadOrderMessagesAutomaticallyRead but is a separate type, so instances of the two types are
 * never equal.
 */
public final class UnreadOrderMessageIndicator implements MessageItem {
    public final String messageId;
    public final ZonedDateTime createdAt;
    public final String unreadMessagesText;

    public UnreadOrderMessageIndicator(String messageId, ZonedDateTime timestamp, String unreadMessagesText) {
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
        if (other instanceof UnreadOrderMessageIndicator == false) {
            return false;
        } 
        
        // Sameness is checked by messageId only; a changed unread text under the same id still
        // counts as the same content.
        return Intrinsics.areEqual(this.messageId, ((UnreadOrderMessageIndicator) other).messageId);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof UnreadOrderMessageIndicator == false) {
            return false;
        }

        if (Intrinsics.areEqual(messageId, ((UnreadOrderMessageIndicator) other).messageId) == false) {
            return false;
        }

        if (Intrinsics.areEqual(createdAt, ((UnreadOrderMessageIndicator) other).createdAt) == false) {
            return false;
        }

        return Intrinsics.areEqual(unreadMessagesText, ((UnreadOrderMessageIndicator) other).unreadMessagesText);
    }

    public int hashCode() {
        int id;
        // The local int createdAt shadows the field, so the field must be read as this.createdAt.
        int createdAt;

        if (messageId == null) {
            id = 0;
        } else {
            id = messageId.hashCode();
        }

        // Example: with messageId null and createdAt hashing to 2, this gives (0 * 31 + 2) * 31 =
        // 62, before the text's hash is added.
        createdAt = ((id * 31) + this.createdAt.hashCode()) * 31;
        if (unreadMessagesText == null) {
            return createdAt;
        } else {
            return createdAt + unreadMessagesText.hashCode();
        }
    }

    public String toString() {
        return "UnreadOrderMessageIndicator(id=" + messageId +
                ", createdAt=" + createdAt +
                ", unreadMessagesText=" + unreadMessagesText + ')';
    }

    public static final class UnreadIndicatorViewHolder extends ListViewHolder {
        public UnreadIndicatorViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindItem(Entry entry, ViewBinder binder) {
            UnreadOrderMessageIndicator item = (UnreadOrderMessageIndicator) entry;
            Intrinsics.checkNotNullParameter(item, "item");
            bind(item);
        }

        @Override
        public void updateItem(Entry entry, ViewBinder binder) {
            bind((UnreadOrderMessageIndicator) entry);
        }

        public void bind(UnreadOrderMessageIndicator item) {
            Intrinsics.checkNotNullParameter(item, "item");
            View itemView = this.itemView;

            // This uses the same view id as AutoReadViewHolder, so the two item types can share a
            // layout.
            TextView view = itemView.findViewById(R.id.unreadMessageText);
            if (view != null) {
                view.setText(item.unreadMessagesText);
            }
        }
    }
}
