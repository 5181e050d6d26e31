/*
 * Models the list item that renders a "dismiss all" button in the spotlight pager, together with
 * the factory that recognises and inflates it and the view holder that binds it. The adapter asks
 * the factory whether an item matches by type, creates the view holder from the factory's layout,
 * and then calls bind, which sets the button label from the item's text and sends clicks to the
 * presenter's cancelAll.
 */
package app.spotlight;

import android.view.View;
import android.widget.Button;

import adapters.BaseViewHolder;
import adapters.Diffable;
import adapters.ViewHolderFactory;
import announcements2.NotificationActions;
import com.google.android.material.button.MaterialButton;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import java.util.Objects;

public final class DismissAllSpotlightMessages implements Diffable {
    public final String text;

    /**
     * Shared instance passed to the spotlight adapter so it can create view holders for this item
     * type; its constructor is private, so this is the only instance.
     */
    public static final DismissAllSpotlightMessagesFactory factory = new DismissAllSpotlightMessagesFactory();

    public DismissAllSpotlightMessages(String text) {
        this.text = text;
    }

    /**
     * Any two instances count as having the same content whatever their text, so a text change
     * alone is not treated as a content change here, unlike equals, which compares the text.
     */
    @Override
    public boolean isContentSame(Diffable other) {
        return other instanceof DismissAllSpotlightMessages;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DismissAllSpotlightMessages)) {
            return false;
        }
        DismissAllSpotlightMessages messages = (DismissAllSpotlightMessages) other;
        return Objects.equals(text, messages.text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return "DismissAllSpotlightMessages(text=" + text + ")";
    }

    public static final class DismissAllSpotlightMessagesFactory implements ViewHolderFactory<DismissAllSpotlightMessages, NotificationActions> {

        private DismissAllSpotlightMessagesFactory() {
        }

        /**
         * Item identity is decided by type alone, so at most one row of this kind is tracked as
         * the same item across list updates.
         */
        @Override
        public boolean isSameItem(Diffable item) {
            return item instanceof DismissAllSpotlightMessages;
        }

        @Override
        public BaseViewHolder<DismissAllSpotlightMessages, NotificationActions> createViewHolder(View itemView) {
            return new DismissAllSpotlightMessagesViewHolder(itemView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.view_holder_spotlight_dismiss_messages;
        }
    }

    /**
     * Extends the raw BaseViewHolder, so bind receives untyped arguments and casts them to the
     * item and NotificationActions itself.
     */
    public static final class DismissAllSpotlightMessagesViewHolder extends BaseViewHolder {
        private final View itemView;

        public DismissAllSpotlightMessagesViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        @Override
        public void bind(Diffable item, Object actions, boolean changed) {
            DismissAllSpotlightMessages messages = (DismissAllSpotlightMessages) item;
            NotificationActions presenter = (NotificationActions) actions;
            // The button is looked up on every bind; a layout without dismissButton is skipped
            // silently instead of failing.
            Button button = (MaterialButton) itemView.findViewById(R.id.dismissButton);
            if (button != null) {
                button.setText(messages.text);
                // The click handler holds the presenter, and DismissSpotlightAction does nothing
                // when that presenter is null.
                ExtensionKt.setOnClick(button, new DismissSpotlightAction(presenter));
            }
        }
    }
}
