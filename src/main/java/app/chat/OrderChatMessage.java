package app.chat;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;

import com.eltara.k.customer.R;

import adapters.ListViewHolder;
import adapters.ViewBinder;
import adapters.Entry;

import app.ui.text.TextFormatter;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.ZonedDateTime;

/**
 * A chat bubble for an order message. The flags isBeingSent and hasFailed change how it is drawn:
 * its opacity and footer color.
 */
public final class OrderChatMessage implements MessageItem {
    public final String messageId;
    public final ZonedDateTime createdAt;
    public final String title;
    public final String message;
    public final String customTime;
    public final String senderInformation;
    public final boolean isIncoming;
    public final boolean isBeingSent;
    public final boolean isBroadcastMessage;
    public final boolean hasFailed;

    public OrderChatMessage(String messageId, ZonedDateTime createdAt, String title, String message, String customTime, String senderInformation, boolean isIncoming, boolean isBeingSent, boolean isBroadcastMessage, boolean hasFailed) {
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.messageId = messageId;
        this.createdAt = createdAt;
        this.title = title;
        this.message = message;
        this.customTime = customTime;
        this.senderInformation = senderInformation;
        this.isIncoming = isIncoming;
        this.isBeingSent = isBeingSent;
        this.isBroadcastMessage = isBroadcastMessage;
        this.hasFailed = hasFailed;
    }

    @Override public String getId() {
        return messageId;
    }

    @Override
    public ZonedDateTime getCreatedAt() {
        return createdAt;
    }

    @Override
    public boolean isSameContent(Entry other) {
        Intrinsics.checkNotNullParameter(other, "other");

        // Content sameness is judged only by comparing messageId with the other item's id, and any
        // MessageItem type is accepted. Edits to the text or status flags do not make this report
        // different content.
        return (other instanceof MessageItem) && Intrinsics.areEqual(messageId, ((MessageItem) other).getId());
    }

    /**
     * Equality covers all ten fields, and hashCode mixes the same fields in the same order.
     */
    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OrderChatMessage)) return false;

        if (!Intrinsics.areEqual(messageId, ((OrderChatMessage) other).messageId)) return false;
        if (!Intrinsics.areEqual(createdAt, ((OrderChatMessage) other).createdAt)) return false;
        if (!Intrinsics.areEqual(title, ((OrderChatMessage) other).title)) return false;
        if (!Intrinsics.areEqual(message, ((OrderChatMessage) other).message)) return false;
        if (!Intrinsics.areEqual(customTime, ((OrderChatMessage) other).customTime)) return false;
        if (!Intrinsics.areEqual(senderInformation, ((OrderChatMessage) other).senderInformation)) return false;
        if (isIncoming != ((OrderChatMessage) other).isIncoming) return false;
        if (isBeingSent != ((OrderChatMessage) other).isBeingSent) return false;
        if (isBroadcastMessage != ((OrderChatMessage) other).isBroadcastMessage) return false;
        return hasFailed == ((OrderChatMessage) other).hasFailed;
    }

    @Override public int hashCode() {
        int result;
        // The hash is a base-31 sum that wraps on int overflow. Each step multiplies by 31 and
        // adds the next field's hash, with 0 for a null String and 1 or 0 for a boolean. For
        // example, if only isBroadcastMessage is true and every other field hashes to 0, the
        // result is 1 * 31 = 31.
        if (messageId != null) {
            result = messageId.hashCode();
        } else {
            result = 0;
        }
        // Unlike the String fields, createdAt gets no null fallback here.
        result = result * 31 + createdAt.hashCode();
        result = result * 31 + (title != null ? title.hashCode() : 0);
        result = result * 31 + (message != null ? message.hashCode() : 0);
        result = result * 31 + (customTime != null ? customTime.hashCode() : 0);
        result = result * 31 + (senderInformation != null ? senderInformation.hashCode() : 0);
        result = result * 31 + (isIncoming ? 1 : 0);
        result = result * 31 + (isBeingSent ? 1 : 0);
        result = result * 31 + (isBroadcastMessage ? 1 : 0);
        return result * 31 + (hasFailed ? 1 : 0);
    }

    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OrderChatMessage(");
        sb.append("id=").append((Object) messageId).append(", createdAt=").append(createdAt);
        sb.append(", title=").append((Object) title).append(", message=").append((Object) message);
        sb.append(", customTime=").append((Object) customTime).append(", senderInformation=").append((Object) senderInformation);
        sb.append(", isIncoming=").append(isIncoming).append(", isBeingSend=").append(isBeingSent);
        sb.append(", isBroadcastMessage=").append(isBroadcastMessage).append(", hasFailed=").append(hasFailed);
        sb.append(')');
        return sb.toString();
    }

    public static final class OrderChatMessageViewHolder extends ListViewHolder {
        public OrderChatMessageViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindItem(Entry entry, ViewBinder binder) {
            OrderChatMessage item = (OrderChatMessage) entry;
            Intrinsics.checkNotNullParameter(item, "item");
            bind(item);
        }

        @Override
        public void updateItem(Entry entry, ViewBinder binder) {
            bind((OrderChatMessage) entry);
        }

        public void bind(OrderChatMessage item) {
            Intrinsics.checkNotNullParameter(item, "item");

            View itemView = this.itemView;
            // Each view lookup is guarded on its own, so a layout missing one view still binds the
            // others.
            TextView messageTitle = itemView.findViewById(R.id.messageTitle);
            if (messageTitle != null) {
                TextFormatter.setTextOrHide(messageTitle, item.title);
            }

            TextView messageText = itemView.findViewById(R.id.messageText);
            if (messageText != null) {
                messageText.setText(item.message);
            }

            TextView customTime = itemView.findViewById(R.id.customTime);
            if (customTime != null) {
                customTime.setText(item.customTime);
            }

            TextView messageFooter = itemView.findViewById(R.id.messageFooter);
            if (messageFooter != null) {
                TextFormatter.setTextOrHide(messageFooter, item.senderInformation);
            }

            ConstraintLayout bubble = itemView.findViewById(R.id.bubble);
            if (bubble != null) {
                // Both branches always set alpha. A recycled holder would otherwise keep the 0.1
                // fade from a message that was sending or had failed.
                bubble.setAlpha(item.isBeingSent || item.hasFailed ? 0.1F : 1.0F);
            }

            boolean hasFailed = item.hasFailed;
            int messageFooterColor;

            // The color is chosen on every bind for the same reason: a reused view must not keep
            // the failed color.
            if (hasFailed) {
                messageFooterColor = R.color.orderMesageAuthorFailedText;
            } else {
                messageFooterColor = R.color.labelStrong;
            }

            // This looks up the same messageFooter view again, this time to set its color.
            messageFooter = itemView.findViewById(R.id.messageFooter);
            if (messageFooter != null) {
                // messageFooterColor is a color resource id, not a color value. It goes through
                // ContextCompat.getColor with the view's context before reaching setTextColor.
                messageFooter.setTextColor(ContextCompat.getColor(itemView.getContext(), messageFooterColor));
            }
        }
    }
}
