/*
 * Header row of the ticket list, holding a required title, an optional subtitle and an optional
 * TicketListAction. equals and hashCode cover all three fields, while isContentSame looks only at
 * the title. The static DELEGATE names the class it handles and supplies TicketHeaderInflater to
 * build the row's binding. Its bind writes the texts and sets a click action that passes the item
 * to the listener.
 */
package app.ticket;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.ui.binding2.ViewHolderTicketItemHeaderWithSubTitleAndImageBinding;

import com.eltara.k.common.app.ExtensionKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewbinding.ViewBinding;

public final class TicketHeaderWithSubTitleAndImage implements TicketListItem {
    /**
     * One stateless delegate serves the class. null fills the DefaultConstructorMarker parameter,
     * which the constructor ignores.
     */
    public static final Companion DELEGATE = new Companion(null);
    public final String title;
    public final String subTitle;
    public final TicketListAction action;

    /**
     * A null title is rejected, so hashCode can call title.hashCode without a check. subTitle and
     * action may be null.
     */
    public TicketHeaderWithSubTitleAndImage(String title, String subTitle, TicketListAction action) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.subTitle = subTitle;
        this.action = action;
    }

    @Override
    public TicketListAction getAction() {
        return action;
    }

    /**
     * Headers with the same title count as the same content even when their subtitle or action
     * differ.
     */
    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof TicketHeaderWithSubTitleAndImage
                && Intrinsics.areEqual(((TicketHeaderWithSubTitleAndImage) other).title, title);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TicketHeaderWithSubTitleAndImage)) {
            return false;
        }
        TicketHeaderWithSubTitleAndImage that = (TicketHeaderWithSubTitleAndImage) o;
        if (!Intrinsics.areEqual(title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(subTitle, that.subTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(action, that.action)) {
            return false;
        }
        return true;
    }

    /**
     * Uses 31 as the multiplier and 0 for null fields. For example, title "A" (hash 65) with a
     * null subTitle and a null action gives (65*31+0)*31+0 = 62465.
     */
    @Override
    public int hashCode() {
        int i = title.hashCode() * 31;
        String subTitle = this.subTitle;
        int i1 = (i + (subTitle == null ? 0 : subTitle.hashCode())) * 31;
        return (action == null ? 0 : action.hashCode()) + i1;
    }

    @Override
    public String toString() {
        return new StringBuilder("TicketListHeaderWithSubTitleAndImage(title=").append(title)
                .append(", subTitle=").append((Object) subTitle).append(", action=").append(action).append(')')
                .toString();
    }

    public static final class Companion implements BindingDelegate {
        public Companion(DefaultConstructorMarker marker) {}

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemHeaderWithSubTitleAndImageBinding> getInflater() {
            return TicketHeaderInflater.INSTANCE;
        }

        @Override
        public void bind(ViewBinding viewBinding, Diffable diffable, Object listener, LifecycleOwner lifecycleOwner,
                boolean isInitialBind) {
            ViewHolderTicketItemHeaderWithSubTitleAndImageBinding binding =
                    (ViewHolderTicketItemHeaderWithSubTitleAndImageBinding) viewBinding;
            TicketHeaderWithSubTitleAndImage item = (TicketHeaderWithSubTitleAndImage) diffable;
            // The listener is cast to ViewBinder without a null check. A null listener reaches
            // TicketHeaderClickAction, which then does nothing.
            ViewBinder callback = (ViewBinder) listener;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            binding.titleText.setText(item.title);
            binding.subtitleText.setText(item.subTitle);
            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            // A fresh TicketHeaderClickAction is set on each bind, so the root's click target
            // follows the item most recently bound to it.
            ExtensionKt.setOnClick(root, new TicketHeaderClickAction(callback, item));
        }

        @Override
        public Class<TicketHeaderWithSubTitleAndImage> getItemClass() {
            return TicketHeaderWithSubTitleAndImage.class;
        }
    }
}
