package app.chat;

import android.view.View;
import android.widget.TextView;

import com.eltara.k.customer.R;

import adapters.ListEntry;
import adapters.ListViewHolder;
import adapters.ViewBinder;
import adapters.Entry;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.ZonedDateTime;

/**
 * A date separator row in the chat list. It implements ListEntry as well as MessageItem.
 */
public final class OrderMessageDateHeader implements MessageItem, ListEntry {
    public final String messageId;
    public final ZonedDateTime createdAt;
    public final String date;

    public OrderMessageDateHeader(String messageId, ZonedDateTime createdAt, String date) {
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.messageId = messageId;
        this.createdAt = createdAt;
        this.date = date;
    }

    @Override
    public ZonedDateTime getCreatedAt() {
        return this.createdAt;
    }

    @Override
    public String getId() {
        return this.messageId;
    }

    @Override
    public boolean isSameContent(Entry other) {
        Intrinsics.checkNotNullParameter(other, "other");

        if (other instanceof OrderMessageDateHeader == false) {
            return false;
        }

        // Sameness is checked by messageId only. A different date string under the same id still
        // counts as the same content.
        return Intrinsics.areEqual(this.messageId, ((OrderMessageDateHeader) other).messageId);
    }

    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OrderMessageDateHeader)) return false;
        if (!Intrinsics.areEqual(messageId, ((OrderMessageDateHeader) other).messageId)) return false;
        if (!Intrinsics.areEqual(createdAt, ((OrderMessageDateHeader) other).createdAt)) return false;
        return Intrinsics.areEqual(date, ((OrderMessageDateHeader) other).date);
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
            Intrinsics.checkNotNullParameter(item, "item");

            bind(item);
        }

        @Override
        public void updateItem(Entry entry, ViewBinder binder) {
            bind((OrderMessageDateHeader)entry);
        }

        public void bind(OrderMessageDateHeader orderMessageDateHeader) {
            Intrinsics.checkNotNullParameter(orderMessageDateHeader, "item");
            // If the layout has no dateHeader view, binding does nothing.
            TextView dateHeader = ((TextView)itemView.findViewById(R.id.dateHeader));
            if (dateHeader != null) {
                dateHeader.setText(orderMessageDateHeader.date);
            }
        }
    }
}
