/*
 * List item model for a selectable chip, plus the adapter delegate that draws it. The adapter
 * inflates a view with the factory's inflater and then calls bind. Bind copies the item's text,
 * enabled and selected flags and height onto the chip label, and installs a ChipClickAction that
 * sends the text to an optional listener. equals and hashCode cover all four fields, while
 * isContentSame looks only at the text.
 */
package privaza;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.eltara.k.common.app.ExtensionKt;

import adapters.BindingDelegate;
import adapters.Diffable;

import app.activity.ViewAnimations;
import app.galrabex.GalraBexListener;
import app.ui.binding.GalraBexChipBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GalraBexChipItem implements Diffable {
    public final boolean enabled;
    public final int height;
    public final boolean selected;
    public final String text;
    /**
     * Shared delegate for this item type; it holds no state.
     */
    public static final GalraBexChipFactory factory = new GalraBexChipFactory(null);

    public GalraBexChipItem(String str, boolean z, boolean z2, int i) {
        this.text = str;
        this.selected = z;
        this.enabled = z2;
        this.height = i;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        return (diffable instanceof GalraBexChipItem) && Intrinsics.areEqual(((GalraBexChipItem) diffable).text, this.text);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalraBexChipItem)) {
            return false;
        }
        GalraBexChipItem galraBexChipItem = (GalraBexChipItem) obj;
        if (!Intrinsics.areEqual(this.text, galraBexChipItem.text) || this.selected != galraBexChipItem.selected || this.enabled != galraBexChipItem.enabled || this.height != galraBexChipItem.height) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination with each flag counted as 1 or 0. Example: text "A"
        // (hash 65), selected, not enabled, height 48 gives ((65*31+1)*31+0)*31+48 = 1937424.
        int hashCode = this.text.hashCode() * 31;
        int selected = this.selected ? 1 : 0;
        int i3 = (hashCode + (selected != 0 ? 1 : selected)) * 31;
        int enabled = this.enabled ? 1 : 0;
        return ((i3 + (enabled == 0 ? enabled : 1)) * 31) + this.height;
    }

    @Override
    public String toString() {
        return "GalraBexChipListItem(text=" + this.text + ", isSelected=" + this.selected + ", isEnabled=" + this.enabled + ", height=" + this.height + ')';
    }

    /**
     * Defaulting constructor: only the value 8 is read from the mask, so the height argument is
     * replaced by 0 when it is set, and every other argument is used as given. For example, mask 8
     * with height 40 gives height 0.
     */
    public GalraBexChipItem(String str, boolean z, boolean z2, int i, int mask) {
        Intrinsics.checkNotNullParameter(str, "text");
        // Bit 8 of the mask means the height was left at its default of 0.
        int height = (mask & 8) != 0 ? 0 : i;
        this.text = str;
        this.selected = z;
        this.enabled = z2;
        this.height = height;
    }

    /**
     * Tells the adapter the item class it handles, how to inflate its view and how to bind an item
     * to it.
     */
    public static final class GalraBexChipFactory implements BindingDelegate {
        public GalraBexChipFactory(DefaultConstructorMarker marker) {
        }

        @Override
        public Class<GalraBexChipItem> getItemClass() {
            return GalraBexChipItem.class;
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, GalraBexChipBinding> getInflater() {
            return ChipInflateReference.INSTANCE;
        }

        /**
         * The binding, item and argument are cast without checks. The argument must be a
         * GalraBexListener or null.
         */
        @Override
        public void bind(ViewBinding binding, Diffable diffable, Object argument, LifecycleOwner lifecycleOwner, boolean isInitialBind) {
            GalraBexChipBinding galraBexChipBinding = (GalraBexChipBinding) binding;
            GalraBexChipItem galraBexChipItem = (GalraBexChipItem) diffable;
            GalraBexListener galraBexListener = (GalraBexListener) argument;
            // These checks run after the casts, so an argument of the wrong type fails with
            // ClassCastException first.
            Intrinsics.checkNotNullParameter(galraBexChipBinding, "<this>");
            Intrinsics.checkNotNullParameter(galraBexChipItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            TextView textView = galraBexChipBinding.chipLabel;
            textView.setText(galraBexChipItem.text);
            textView.setEnabled(galraBexChipItem.enabled);
            textView.setSelected(galraBexChipItem.selected);
            // A new action is created on each bind, so a click reports the item currently shown,
            // not one bound earlier to a recycled view.
            ExtensionKt.setOnClick(textView, new ChipClickAction(galraBexListener, galraBexChipItem));
            ViewAnimations.setViewHeight(textView, galraBexChipItem.height);
        }
    }
}
