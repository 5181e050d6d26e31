/*
 * Ticket list row showing a key and value pair, with an icon beside the value, that can be tapped
 * when enabled. The static factory inflates the row with ClickableInflater, binds texts, icon and
 * enabled state, and on enabled rows installs a ClickableClickAction that forwards the item and
 * value view to the list's ViewBinder. equals and hashCode cover all five fields, while
 * isContentSame compares only the action.
 */
package app.ticket;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import app.ui.binding2.ConstraintTwoTextBinding;
import com.eltara.k.common.app.ExtensionKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TicketListClickable implements TicketListItem {
    public static final ClickableFactory factory = new ClickableFactory(null);

    /**
     * Shown as the title. It may be null, since the constructor checks only the value.
     */
    public final String key;
    public final String value;
    /**
     * Drawable resource ID that bind places to the left of the value text. It must name an
     * existing drawable, because it is resolved with Resources.getDrawable.
     */
    public final int drawable;
    public final boolean isEnabled;
    /**
     * Returned by getAction. It is the only field isContentSame compares.
     */
    public final TicketListAction action;

    public TicketListClickable(String str, String str2, int i, boolean z, TicketListAction ticketListAction) {
        Intrinsics.checkNotNullParameter(str2, "value");
        // the key argument is kept as given
        this.key = str;
        this.value = str2;
        this.drawable = i;
        this.isEnabled = z;
        this.action = ticketListAction;
    }

    @Override
    public TicketListAction getAction() {
        return this.action;
    }

    @Override
    public boolean isContentSame(Diffable other) {
        TicketListClickable ticketListClickable = this;
        Intrinsics.checkNotNullParameter(other, "other");
        boolean contentSame = false;

        // Only the action is compared. Rows with equal actions count as the same content even if
        // the key, value, icon or enabled state differ.
        if (other instanceof TicketListClickable) {
            if (Intrinsics.areEqual(((TicketListClickable) other).action, ticketListClickable.action)) {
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
        if (!(other instanceof TicketListClickable)) {
            return false;
        }

        TicketListClickable ticketListClickable = (TicketListClickable) other;

        if (!Intrinsics.areEqual(this.key, ticketListClickable.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, ticketListClickable.value)) {
            return false;
        }
        if (this.drawable != ticketListClickable.drawable) {
            return false;
        }
        if (this.isEnabled != ticketListClickable.isEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, ticketListClickable.action)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.key;
        int i = 0;
        // The fields are chained with a multiplier of 31. A null key adds 0 and isEnabled adds 1
        // or 0. Example: null key, empty value (hash 0), drawable 5, disabled, action hash h gives
        // ((0*31+0)*31+5)*31 = 155, then (155+0)*31+h = 4805+h.
        int hashCode = (((((str == null ? 0 : str.hashCode()) * 31) + this.value.hashCode()) * 31) + this.drawable) * 31;
        boolean z = this.isEnabled;
        if (z) {
            i = 1;
        }
        return ((hashCode + i) * 31) + this.action.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder a = new StringBuilder("TicketListClickable(key=");
        a.append(this.key);
        a.append(", value=");
        a.append(this.value);
        a.append(", drawable=");
        a.append(this.drawable);
        a.append(", isEnabled=");
        a.append(this.isEnabled);
        a.append(", action=");
        a.append(this.action);
        a.append(')');
        return a.toString();
    }

    public static final class ClickableFactory implements BindingDelegate {
        /**
         * The marker parameter is ignored. The shared factory passes null.
         */
        public ClickableFactory(DefaultConstructorMarker marker) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ConstraintTwoTextBinding> getInflater() {
            return ClickableInflater.INSTANCE;
        }

        @Override
        public Class<? extends Diffable> getItemClass() {
            return TicketListClickable.class;
        }

        @Override
        public void bind(ViewBinding viewBinding, Diffable diffable, Object obj, LifecycleOwner lifecycleOwner, boolean z) {
            ConstraintTwoTextBinding binding = (ConstraintTwoTextBinding) viewBinding;
            TicketListClickable ticketListClickable = (TicketListClickable) diffable;
            ViewBinder viewBinder = (ViewBinder) obj;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(ticketListClickable, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            // A null key sets the title to null, which TextView shows as empty.
            binding.titleText.setText(ticketListClickable.key);
            binding.subtitleText.setText(ticketListClickable.value);
            int i2 = ticketListClickable.drawable;
            Resources resources = binding.getRoot().getResources();
            // The icon goes in the left compound slot at its intrinsic size, with no theme. The
            // top, right and bottom slots are cleared.
            binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(i2, null), (Drawable) null, (Drawable) null, (Drawable) null);
            // The enabled state is set on every bind in both directions, so the root never keeps
            // the state of an item bound earlier.
            binding.getRoot().setEnabled(ticketListClickable.isEnabled);
            if (ticketListClickable.isEnabled) {
                ConstraintLayout constraintLayout = (ConstraintLayout) binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "root");
                // setOnClick installs the action as the root's click handler. The return skips the
                // listener clearing below.
                ExtensionKt.setOnClick(constraintLayout, new ClickableClickAction(viewBinder, ticketListClickable, binding));
                return;

            }
            // Disabled rows drop any listener left from an earlier bind, so a tap does nothing.
            binding.getRoot().setOnClickListener(null);
        }
    }

}
