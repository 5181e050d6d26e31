/*
 * A divider row in the volume list: a Diffable value that carries only its position. A nested
 * BindingDelegate Factory, held in FACTORY, supplies its inflater, binder and item class. The
 * Factory returns DividerInflater as its inflater, and its bind does nothing beyond argument
 * checks. Equality, hashing and content comparison all rest on position alone.
 */
package app.talrolia.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import adapters.BindingDelegate;
import adapters.Diffable;

import tr.TalroLiaListener;

import databinding.ViewHolderPouredVolumeDividerBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TalroLiaDividerListItem implements Diffable {
    /**
     * This is the shared delegate instance; the Factory constructor body is empty, so null is
     * accepted as its argument.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * The field is not final, so changing it after the item is stored in a hash-based collection
     * changes its hashCode.
     */
    public int position;

    public TalroLiaDividerListItem() {
        this.position = 0;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        // Two dividers count as the same content when their positions match, and other item types
        // never match.
        return (diffable instanceof TalroLiaDividerListItem) && ((TalroLiaDividerListItem) diffable).position == this.position;
    }

    // Bit 0 of the mask selects the default position.
    public TalroLiaDividerListItem(int n, int mask) {
        // For example, (5, 1) gives position 0 and (5, 0) gives 5, because any mask with bit 0 set
        // ignores n.
        int position = (mask & 1) != 0 ? 0 : n;
        this.position = position;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TalroLiaDividerListItem)) {
            return false;
        }
        TalroLiaDividerListItem talroLiaDividerListItem = (TalroLiaDividerListItem)object;
        return this.position == talroLiaDividerListItem.position;
    }

    public int hashCode() {
        // The hash is the position itself, which stays consistent with equals comparing only
        // position.
        return this.position;
    }

    public String toString() {
        return new StringBuilder("TalroLiaDividerListItem(position=").append(this.position).append(')').toString();
    }

    public static final class Factory
    implements BindingDelegate<TalroLiaDividerListItem, TalroLiaListener, ViewHolderPouredVolumeDividerBinding> {
        public Factory(DefaultConstructorMarker configHolder) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderPouredVolumeDividerBinding> getInflater() {
            return DividerInflater.INSTANCE;
        }

        @Override
        public void bind(ViewHolderPouredVolumeDividerBinding dividerBinding, TalroLiaDividerListItem talroLiaDividerListItem, TalroLiaListener talroLiaListener, LifecycleOwner lifecycleOwner, boolean bl) {
            Intrinsics.checkNotNullParameter(dividerBinding, "<this>");
            Intrinsics.checkNotNullParameter(talroLiaDividerListItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        }

        @Override
        public Class<TalroLiaDividerListItem> getItemClass() {
            return TalroLiaDividerListItem.class;
        }
    }
}
