/*
 * Ticket list row that shows one line of text beside a check mark and carries no action. Its
 * static factory is the BindingDelegate for the row: it supplies CheckMarkInflater for the view,
 * names this class as the item type, and binds the text into titleText. Equality, hashing and
 * content comparison all depend on the text alone.
 */
package app.ticket;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import app.ui.binding2.ImageTextBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TicketListCheckMark implements TicketListItem {
    public static final CheckMarkFactory factory = new CheckMarkFactory(null);

    /**
     * Non-null: the constructor rejects null.
     */
    public final String text;

    public TicketListCheckMark(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public TicketListAction getAction() {
        // Always null, because this row has no action.
        return null;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        TicketListCheckMark ticketListCheckMark = this;
        Intrinsics.checkNotNullParameter(diffable, "other");
        boolean contentSame = false;
        // Two check marks have the same content when their texts are equal. An item of any other
        // type never matches.
        if (diffable instanceof TicketListCheckMark) {
            if (Intrinsics.areEqual(ticketListCheckMark.text, ((TicketListCheckMark) diffable).text)) {
                contentSame = true;
            }
        }

        return contentSame;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketListCheckMark)) {
            return false;
        }

        TicketListCheckMark ticketListCheckMark = (TicketListCheckMark) other;

        if (!Intrinsics.areEqual(this.text, ticketListCheckMark.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the text only, in line with equals.
        return this.text.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder a = new StringBuilder("TicketListCheckMark(text=");
        a.append(this.text);
        a.append(')');
        return a.toString();
    }

    public static final class CheckMarkFactory implements BindingDelegate {
        /**
         * The marker parameter is ignored. The shared factory passes null.
         */
        public CheckMarkFactory(DefaultConstructorMarker marker) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ImageTextBinding> getInflater() {
            return CheckMarkInflater.INSTANCE;
        }

        @Override
        public Class<TicketListCheckMark> getItemClass() {
            return TicketListCheckMark.class;
        }

        @Override
        public void bind(ViewBinding viewBinding, Diffable diffable, Object obj, LifecycleOwner lifecycleOwner, boolean z) {
            ImageTextBinding binding = (ImageTextBinding) viewBinding;
            TicketListCheckMark ticketListCheckMark = (TicketListCheckMark) diffable;
            ViewBinder viewBinder = (ViewBinder) obj;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(ticketListCheckMark, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            binding.titleText.setText(ticketListCheckMark.text);
        }
    }

}
