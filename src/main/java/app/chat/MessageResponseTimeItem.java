package app.chat;

import android.view.View;
import android.widget.TextView;

import adapters.ListViewHolder;
import adapters.ViewBinder;
import adapters.Entry;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

/**
 * A chat row holding a response-time text. Its id and createdAt are the same for every instance,
 * so the list can tell two of these apart only by responseTimeText.
 */
public final class MessageResponseTimeItem implements MessageItem {
    public final String responseTimeText;
    public final ZonedDateTime createdAt;
    public final String itemId;

    public MessageResponseTimeItem(String responseTimeText) {
        Intrinsics.checkNotNullParameter(responseTimeText, "responseTimeText");
        this.responseTimeText = responseTimeText;
        // Built only from constants, so every instance carries the same timestamp whenever it is
        // created.
        createdAt = ZonedDateTime.of(LocalDateTime.MIN, ZoneOffset.UTC);
        // The id is fixed, so all instances share one id.
        itemId = "MessageResponseTimeListItem";
    }

    @Override
    public ZonedDateTime getCreatedAt() {
        return createdAt;
    }

    @Override
    public String getId() {
        return itemId;
    }

    @Override
    public boolean isSameContent(Entry other) {
        Intrinsics.checkNotNullParameter(other, "other");
        if (!(other instanceof MessageResponseTimeItem)) {
            return false;
        }

        // Only the text is compared, because id and createdAt never differ between instances.
        return Intrinsics.areEqual(((MessageResponseTimeItem) other).responseTimeText, responseTimeText);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MessageResponseTimeItem)) return false;
        return Intrinsics.areEqual(responseTimeText, ((MessageResponseTimeItem) o).responseTimeText);

    }

    @Override public int hashCode() {
        // Both equals and hashCode depend on responseTimeText alone, which keeps them consistent.
        return responseTimeText.hashCode();
    }

    @Override public String toString() {
        return "MessageResponseTimeListItem(responseTimeText=" + responseTimeText + ')';
    }

    public static final class ResponseTimeViewHolder extends ListViewHolder {
        public ResponseTimeViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindItem(Entry entry, ViewBinder binder) {
            // This holder must be paired only with MessageResponseTimeItem entries; any other
            // entry type fails this cast.
            MessageResponseTimeItem item = (MessageResponseTimeItem) entry;
            Intrinsics.checkNotNullParameter(item, "item");
            bind(item);
        }

        @Override
        public void updateItem(Entry entry, ViewBinder binder) {
            bind((MessageResponseTimeItem) entry);
        }

        public void bind(MessageResponseTimeItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            TextView textView;
            View itemView;

            itemView = this.itemView;

            // The text is set only when the row's root view is itself a TextView; otherwise
            // binding changes nothing.
            if (itemView instanceof TextView) {
                textView = (TextView) itemView;
            } else {
                textView = null;
            }

            if (textView != null) {
                textView.setText(item.responseTimeText);
            }
        }
    }
}
