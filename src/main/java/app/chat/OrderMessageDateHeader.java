package app.chat;

import android.view.View;
import android.widget.TextView;

import com.eltara.k.customer.R;

import adapters.ListEntry;
import adapters.ListViewHolder;
import adapters.ViewBinder;
import adapters.Entry;

import xo.c_2;

import xv.w_2;

/**
 * A date separator row in the chat list. It implements ListEntry as well as MessageItem.
 */
public final class OrderMessageDateHeader implements MessageItem, ListEntry {
    public final String messageId;
    public final w_2 createdAt;
    public final String date;

    public OrderMessageDateHeader(String messageId, w_2 createdAt, String date) {
        c_2.e(createdAt, "createdAt");
        this.messageId = messageId;
        this.createdAt = createdAt;
        this.date = date;
    }

    @Override
    public w_2 getCreatedAt() {
        return this.createdAt;
    }

    @Override
    public String getId() {
        return this.messageId;
    }

    @Override
    public boolean isSameContent(Entry other) {
        c_2.e(other, "other");

        if (other instanceof OrderMessageDateHeader == false) {
            return false;
        }

        // Sameness is checked by messageId only. A different date string under the same id still
        // counts as the same content.
        return c_2.a(this.messageId, ((OrderMessageDateHeader) other).messageId);
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OrderMessageDateHeader)) return false;
        if (!c_2.a(messageId, ((OrderMessageDateHeader) other).messageId)) return false;
        if (!c_2.a(createdAt, ((OrderMessageDateHeader) other).createdAt)) return false;
        return c_2.a(date, ((OrderMessageDateHeader) other).date);
    }

    @Override public int hashCode() {
        int result;
        String additionalMessageId;

        additionalMessageId = messageId;
        if (additionalMessageId != null) {
            result = additionalMessageId.hashCode();
        } else {
            result = 0;
        }
        // Example: with messageId null, createdAt hashing to 5 and date null, the result is ((0 *
        // 31) + 5) * 31 = 155.
        result = ((result * 31) + createdAt.hashCode()) * 31;
        if (date != null) {
            return result + date.hashCode();
        }
        return result;
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OrderMessageDateHeader(");
        sb.append("id=").append((Object) messageId).append(", createdAt=").append(createdAt);
        sb.append(", date=").append((Object) date);
        sb.append(')');
        return sb.toString();
    }

    public static final class DateHeaderViewHolder extends ListViewHolder {
        public DateHeaderViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindItem(Entry entry, ViewBinder binder) {
            // This holder must be paired only with OrderMessageDateHeader entries; any other entry
            // type fails this cast.
            OrderMessageDateHeader item = (OrderMessageDateHeader) entry;
            c_2.e(item, "item");

            bind(item);
        }

        @Override
        public void updateItem(Entry entry, ViewBinder binder) {
            bind((OrderMessageDateHeader)entry);
        }

        public void bind(OrderMessageDateHeader orderMessageDateHeader) {
            c_2.e(orderMessageDateHeader, "item");
            // If the layout has no dateHeader view, binding does nothing.
            TextView dateHeader = ((TextView)itemView.findViewById(R.id.dateHeader));
            if (dateHeader != null) {
                dateHeader.setText(orderMessageDateHeader.date);
            }
        }
    }
}
