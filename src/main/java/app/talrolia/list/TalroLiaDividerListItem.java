package app.talrolia.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import adapters.BindingDelegate;
import adapters.Diffable;

import tr.TalroLiaListener;

import databinding.ViewHolderPouredVolumeDividerBinding;

import functions.TriFunction;

import intrinsics.Checks;

import ou.ConfigHolder;

import strings.StringBuilderHelper;

/**
 * List row for a divider between groups. Its only state is position, which equals, hashCode and
 * isContentSame all use.
 */
public final class TalroLiaDividerListItem implements Diffable {
    /**
     * Single delegate instance that inflates and binds every divider row.
     */
    public static final Factory FACTORY = new Factory(null);
    public int position;

    public TalroLiaDividerListItem() {
        this.position = 0;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        Checks.checkNotNullParameter(diffable, "other");
        // Two dividers have the same content exactly when their positions match. Any other
        // Diffable type never does.
        return (diffable instanceof TalroLiaDividerListItem) && ((TalroLiaDividerListItem) diffable).position == this.position;
    }

    // Bit 0 of the mask selects the default position.
    public TalroLiaDividerListItem(int n, int mask) {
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
        // Position is the whole state, so it serves as the hash directly: position 3 hashes to 3.
        return this.position;
    }

    public String toString() {
        return StringBuilderHelper.appendAndClose(android.support.v4.media.d_2.a("TalroLiaDividerListItem(position="), this.position, ')');
    }

    public static final class Factory
    implements BindingDelegate<TalroLiaDividerListItem, ViewHolderPouredVolumeDividerBinding, TalroLiaListener> {
        public Factory(ConfigHolder configHolder) {
        }

        @Override
        public TriFunction<LayoutInflater, ViewGroup, Boolean, ViewHolderPouredVolumeDividerBinding> getInflater() {
            return DividerInflater.INSTANCE;
        }

        @Override
        public void bind(ViewHolderPouredVolumeDividerBinding dividerBinding, TalroLiaDividerListItem talroLiaDividerListItem, TalroLiaListener talroLiaListener, LifecycleOwner lifecycleOwner, boolean bl) {
            // The divider layout shows no item data, so bind only checks the non-null
            // preconditions. The listener may be null.
            Checks.checkNotNullParameter(dividerBinding, "<this>");
            Checks.checkNotNullParameter(talroLiaDividerListItem, "item");
            Checks.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        }

        @Override
        public Class<TalroLiaDividerListItem> getItemClass() {
            return TalroLiaDividerListItem.class;
        }
    }
}
