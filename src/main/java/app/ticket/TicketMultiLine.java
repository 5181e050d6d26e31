/*
 * Two-column key/value row of the ticket list, with a required key and a nullable value. equals
 * and hashCode cover both fields, while isContentSame matches on the key alone. DELEGATE builds
 * the row through TicketMultiLineInflater. On bind it copies the key and value into the name and
 * value text views. The row has no action and no click handling.
 */
package app.ticket;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.auth.StringAppender;
import app.ui.binding2.ViewHolderTicketItemMultiLineBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.viewbinding.ViewBinding;

public final class TicketMultiLine implements TicketListItem {
    public static final Companion DELEGATE = new Companion(null);
    public final String key;
    public final String value;

    /**
     * A null key is rejected, which lets hashCode call key.hashCode directly.
     */
    public TicketMultiLine(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.value = value;
    }

    /**
     * Rows with the same key match even when their values differ, for example key "Total" with
     * values "5" and "6".
     */
    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof TicketMultiLine && Intrinsics.areEqual(((TicketMultiLine) other).key, key);
    }

    @Override
    public TicketListAction getAction() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TicketMultiLine)) {
            return false;
        }
        TicketMultiLine that = (TicketMultiLine) o;
        if (!Intrinsics.areEqual(key, that.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(value, that.value)) {
            return false;
        }
        return true;
    }

    /**
     * Two-field form of the 31-multiplier hash. For example, key "A" (65) with a null value gives
     * 65*31+0 = 2015.
     */
    @Override
    public int hashCode() {
        int i = key.hashCode() * 31;
        String value = this.value;
        return i + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        // StringAppender.appendAndBuild receives the builder with the key part already written,
        // together with the value and the closing parenthesis.
        return StringAppender.appendAndBuild(
                new StringBuilder("TicketListMultiLine(key=").append(key).append(", value="), value, ')');
    }

    public static final class Companion implements BindingDelegate {
        public Companion(DefaultConstructorMarker marker) {}

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderTicketItemMultiLineBinding> getInflater() {
            return TicketMultiLineInflater.INSTANCE;
        }

        @Override
        public void bind(ViewBinding viewBinding, Diffable diffable, Object listener, LifecycleOwner lifecycleOwner,
                boolean isInitialBind) {
            ViewHolderTicketItemMultiLineBinding binding = (ViewHolderTicketItemMultiLineBinding) viewBinding;
            TicketMultiLine item = (TicketMultiLine) diffable;
            ViewBinder callback = (ViewBinder) listener;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            binding.nameText.setText(item.key);
            // A null value reaches setText, and TextView shows it as empty text.
            binding.valueText.setText(item.value);
        }

        @Override
        public Class<TicketMultiLine> getItemClass() {
            return TicketMultiLine.class;
        }
    }
}
