/*
 * A section header row in the volume list. It holds an immutable title text, a flag for showing
 * the placed-order volume title, and a mutable position. It implements HeaderItem, and its nested
 * Factory, held in FACTORY, supplies HeaderInflater as the inflater. The Factory binds the text
 * and the flag onto the header binding's two text views. equals and hashCode cover all three
 * fields, while isContentSame looks at position only.
 */
package app.talrolia.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.HeaderItem;

import tr.TalroLiaListener;

import databinding.ViewHolderPouredVolumeHeaderBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TalroLiaHeaderListItem implements HeaderItem {
    public static final Factory FACTORY = new Factory(null);
    public final String text;
    public final boolean isPlacedOrderTitleVisible;
    public int position;

    // Bit 2 of the mask selects the default position.
    public TalroLiaHeaderListItem(String text, boolean isPlacedOrderTitleVisible, int n, int n2) {
        // The text must be non-null, and the check throws before any field is set.
        Intrinsics.checkNotNullParameter(text, "text");
        // For example, n = 3 with n2 = 4 or 5 gives position 0, while with n2 = 0 or 3 the
        // position stays 3.
        if ((n2 & 4) != 0) {
            n = 0;
        }
        this.text = text;
        this.isPlacedOrderTitleVisible = isPlacedOrderTitleVisible;
        this.position = n;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        // Only position is compared here, so two headers at the same position with different text
        // count as the same content; equals below is the stricter check.
        return (diffable instanceof TalroLiaHeaderListItem) && ((TalroLiaHeaderListItem)diffable).position == this.position;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TalroLiaHeaderListItem)) {
            return false;
        }
        TalroLiaHeaderListItem talroLiaHeaderListItem = (TalroLiaHeaderListItem)object;
        if (!Intrinsics.areEqual(this.text, talroLiaHeaderListItem.text)) {
            return false;
        }
        if (this.isPlacedOrderTitleVisible != talroLiaHeaderListItem.isPlacedOrderTitleVisible) {
            return false;
        }
        return this.position == talroLiaHeaderListItem.position;
    }

    public int hashCode() {
        int n = this.text.hashCode();
        int n2 = this.isPlacedOrderTitleVisible ? 1 : 0;
        if (n2 != 0) {
            n2 = 1;
        }
        // The fields are combined with the usual 31 multiplier. For example, text "A" (hash 65),
        // flag true and position 2 give (65 * 31 + 1) * 31 + 2 = 62498.
        return (n * 31 + n2) * 31 + this.position;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("TalroLiaHeaderListItem(text=");
        stringBuilder.append(this.text);
        stringBuilder.append(", isPlacedOrderTitleVisible=");
        stringBuilder.append(this.isPlacedOrderTitleVisible);
        stringBuilder.append(", position=");
        return stringBuilder.append(this.position).append(')').toString();
    }

    public static final class Factory
    implements BindingDelegate<TalroLiaHeaderListItem, TalroLiaListener, ViewHolderPouredVolumeHeaderBinding> {
        public Factory(DefaultConstructorMarker configHolder) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderPouredVolumeHeaderBinding> getInflater() {
            return HeaderInflater.INSTANCE;
        }

        @Override
        public void bind(ViewHolderPouredVolumeHeaderBinding headerBinding, TalroLiaHeaderListItem talroLiaHeaderListItem, TalroLiaListener talroLiaListener, LifecycleOwner lifecycleOwner, boolean bl) {
            Intrinsics.checkNotNullParameter(headerBinding, "<this>");
            Intrinsics.checkNotNullParameter(talroLiaHeaderListItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            // Each bind overwrites both the title and the visibility, so nothing from an earlier
            // item is left on these two views.
            headerBinding.headerTitle.setText((CharSequence)talroLiaHeaderListItem.text);
            View placedOrderVolume = headerBinding.placedOrderVolume;
            Intrinsics.checkNotNullExpressionValue(placedOrderVolume, "placedOrderVolume");
            // The view is set to GONE rather than INVISIBLE when hidden, so the placed-order title
            // gives up its space in the layout.
            placedOrderVolume.setVisibility(!talroLiaHeaderListItem.isPlacedOrderTitleVisible ? View.GONE : View.VISIBLE);
        }

        @Override
        public Class<TalroLiaHeaderListItem> getItemClass() {
            return TalroLiaHeaderListItem.class;
        }
    }
}
