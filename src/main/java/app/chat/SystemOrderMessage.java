package app.chat;

import android.view.View;
import android.widget.TextView;

import com.eltara.k.customer.R;

import adapters.ListViewHolder;
import adapters.ViewBinder;
import adapters.Entry;

import xo.c_2;

import xv.w_2;

/**
 * A system line in the order chat. It carries only text and a time, with no sender and no status
 * flags.
 */
public final class SystemOrderMessage implements MessageItem {
    public final String messageId;
    public final w_2 createdAt;
    public final String messageText;
    public final String customTime;

    public SystemOrderMessage(String messageId, w_2 timestamp, String messageText, String customTime) {
        // The label names the field createdAt, not the parameter timestamp.
        c_2.e(timestamp, "createdAt");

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
    public w_2 getCreatedAt() {
        return createdAt;
    }

    @Override
    public boolean isSameContent(Entry other) {
        c_2.e(other, "other");

        if (other instanceof SystemOrderMessage == false) {
            return false;
        }

        // Sameness is checked by messageId only. Changed text or time under the same id still
        // counts as the same content.
        return c_2.a(this.messageId, ((SystemOrderMessage) other).messageId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof SystemOrderMessage == false) {
            return false;
        }

        if (c_2.a(messageId, ((SystemOrderMessage) other).messageId) == false) {
            return false;
        }

        if (c_2.a(createdAt, ((SystemOrderMessage) other).createdAt) == false) {
            return false;
        }

        if (c_2.a(messageText, ((SystemOrderMessage) other).messageText) == false) {
            return false;
        }

        return c_2.a(customTime, ((SystemOrderMessage) other).customTime);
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
            c_2.e(systemOrderMessage, "item");
            this.bind(systemOrderMessage);
        }

        @Override
        public void updateItem(Entry entry, ViewBinder binder) {
            SystemOrderMessage systemOrderMessage = (SystemOrderMessage) entry;
            this.bind(systemOrderMessage);
        }

        public void bind(SystemOrderMessage item) {
            c_2.e(item, "item");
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
