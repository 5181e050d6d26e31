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
 * A system line in the order chat. It carries only text and a time, with no sender and no status
 * flags.
 */
public final class SystemOrderMessage implements MessageItem {
    public final String messageId;
    public final ZonedDateTime createdAt;
    public final String messageText;
    public final String customTime;

    public SystemOrderMessage(String messageId, ZonedDateTime timestamp, String messageText, String customTime) {
        // The label names the field createdAt, not the parameter timestamp.
        Intrinsics.checkNotNullParameter(timestamp, "createdAt");

        this.messageId = messageId;
        this.createdAt = timestamp;
        this.messageText = messageText;
        this.customTime = customTime;
    }

    @Override
    public String getId() {
        return messageId;
    }

    @Override
    public ZonedDateTime getCreatedAt() {
        return createdAt;
    }

    @Override
    public boolean isSameContent(Entry other) {
        Intrinsics.checkNotNullParameter(other, "other");

        if (other instanceof SystemOrderMessage == false) {
            return false;
        }

        // Sameness is checked by messageId only. Changed text or time under the same id still
        // counts as the same content.
        return Intrinsics.areEqual(this.messageId, ((SystemOrderMessage) other).messageId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof SystemOrderMessage == false) {
            return false;
        }

        if (Intrinsics.areEqual(messageId, ((SystemOrderMessage) other).messageId) == false) {
            return false;
        }

        if (Intrinsics.areEqual(createdAt, ((SystemOrderMessage) other).createdAt) == false) {
            return false;
        }

        if (Intrinsics.areEqual(messageText, ((SystemOrderMessage) other).messageText) == false) {
            return false;
        }

        return Intrinsics.areEqual(customTime, ((SystemOrderMessage) other).customTime);
    }

    @Override
    public int hashCode() {
        int result;
        int i;
        int i2;

        // The variable i is used twice: first for messageId, then for customTime.
        if (messageId == null) {
            i = 0;
        } else {
            i = messageId.hashCode();
        }

        // Example: with messageId null, createdAt hashing to 1, and both Strings null, the result
        // is ((0 * 31 + 1) * 31 + 0) * 31 + 0 = 961.
        result = ((i * 31) + createdAt.hashCode()) * 31;
        if (messageText == null) {
            i2 = 0;
        } else {
            i2 = messageText.hashCode();
        }

        result = (result + i2) * 31;
        if (customTime != null) {
            i = customTime.hashCode();
        } else {
            i = 0;
        }

        return result + i;
    }

    @Override
    public String toString() {
        return "SystemOrderMessage(id=" + messageId +
                ", createdAt=" + createdAt +
                ", messageText=" + messageText +
                ", customTime=" + customTime + ')';
    }

    public static final class SystemMessageViewHolder extends ListViewHolder {
        public SystemMessageViewHolder(View view) {
            super(view);
        }
        
        @Override
        public void bindItem(Entry entry, ViewBinder binder) {
            SystemOrderMessage systemOrderMessage = (SystemOrderMessage) entry;
            Intrinsics.checkNotNullParameter(systemOrderMessage, "item");
            this.bind(systemOrderMessage);
        }

        @Override
        public void updateItem(Entry entry, ViewBinder binder) {
            SystemOrderMessage systemOrderMessage = (SystemOrderMessage) entry;
            this.bind(systemOrderMessage);
        }

        public void bind(SystemOrderMessage item) {
            Intrinsics.checkNotNullParameter(item, "item");
            View view = this.itemView;
            // The two views are looked up independently; if either is missing from the layout, it
            // is skipped.
            TextView msg = ((TextView)view.findViewById(R.id.messageText));
            if (msg != null) {
                msg.setText(item.messageText);
            }

            TextView customMsg = ((TextView)view.findViewById(R.id.customTime));
            if (customMsg != null) {
                customMsg.setText(item.customTime);
            }
        }
    }
}
