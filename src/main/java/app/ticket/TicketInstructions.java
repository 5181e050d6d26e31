/*
 * Instructions row of the ticket list: a nullable text plus two flags, one for enabled styling and
 * one for a reduced top gap. The row never carries an action. equals and hashCode cover all three
 * fields, but isContentSame treats any two instruction items as the same content. DELEGATE builds
 * the row through TicketInstructionsInflater. On each bind it resets the text view's top padding,
 * text and colour from the item.
 */
package app.ticket;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.ui.binding2.ViewHolderTicketItemInstructionsBinding;

import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewbinding.ViewBinding;

public final class TicketInstructions implements TicketListItem {
    public static final Companion DELEGATE = new Companion(null);
    public final String text;
    public final boolean isEnabled;
    public final boolean hasSmallTopMargin;

    /**
     * No argument is null-checked. text may be null, and setText then shows it as empty.
     */
    public TicketInstructions(String text, boolean isEnabled, boolean hasSmallTopMargin) {
        this.text = text;
        this.isEnabled = isEnabled;
        this.hasSmallTopMargin = hasSmallTopMargin;
    }

    /**
     * Only the type is compared, so any TicketInstructions matches another regardless of its text
     * or flags.
     */
    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof TicketInstructions;
    }

    /**
     * Always null: instruction rows carry no TicketListAction.
     */
    @Override
    public TicketListAction getAction() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TicketInstructions)) {
            return false;
        }
        TicketInstructions that = (TicketInstructions) o;
        if (!Intrinsics.areEqual(text, that.text)) {
            return false;
        }
        if (isEnabled != that.isEnabled) {
            return false;
        }
        return hasSmallTopMargin == that.hasSmallTopMargin;
    }

    /**
     * Each boolean adds 1 or 0 and a null text adds 0. For example, null text, enabled and no
     * small margin give ((0*31)+1)*31+0 = 31.
     */
    @Override
    public int hashCode() {
        String text = this.text;
        int i = (text == null ? 0 : text.hashCode()) * 31;
        int enabled = this.isEnabled ? 1 : 0;
        int i1 = (i + (enabled != 0 ? 1 : enabled)) * 31;
        int smallTopMargin = this.hasSmallTopMargin ? 1 : 0;
        return i1 + (smallTopMargin == 0 ? smallTopMargin : 1);
    }

    @Override
    public String toString() {
        return new StringBuilder("TicketListInstructions(text=")
                .append((Object) text).append(", isEnabled=").append(isEnabled).append(", hasSmallTopMargin=").append(hasSmallTopMargin).append(')').toString();
    }

    public static final class Companion implements BindingDelegate {
        public Companion(DefaultConstructorMarker marker) {}

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemInstructionsBinding> getInflater() {
            return TicketInstructionsInflater.INSTANCE;
        }

        @Override
        public void bind(ViewBinding viewBinding, Diffable diffable, Object listener, LifecycleOwner lifecycleOwner,
                boolean isInitialBind) {
            ViewHolderTicketItemInstructionsBinding binding = (ViewHolderTicketItemInstructionsBinding) viewBinding;
            TicketInstructions item = (TicketInstructions) diffable;
            ViewBinder callback = (ViewBinder) listener;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            TextView titleText = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(titleText, "");
            // With hasSmallTopMargin true the top padding is 0; otherwise it is the marginSmall
            // dimension in pixels. The other sides keep their current padding. Setting it on every
            // bind stops padding from an earlier bind from carrying over.
            int topPadding = item.hasSmallTopMargin ? 0
                    : titleText.getResources().getDimensionPixelSize(R.dimen.marginSmall);
            titleText.setPadding(titleText.getPaddingLeft(), topPadding, titleText.getPaddingRight(),
                    titleText.getPaddingBottom());
            titleText.setText(item.text);
            // Enabled items use fontPrimaryDark and disabled ones use disabledText. ContextCompat
            // resolves the colour resource from the root view's context.
            int color = ContextCompat.getColor(binding.getRoot().getContext(),
                    item.isEnabled ? R.color.fontPrimaryDark : R.color.disabledText);
            binding.titleText.setTextColor(color);
        }

        @Override
        public Class<TicketInstructions> getItemClass() {
            return TicketInstructions.class;
        }
    }
}
