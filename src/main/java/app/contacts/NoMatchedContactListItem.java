/*
 * List row model shown when no contact matches, plus the delegate that binds it. The delegate
 * inflates an IconRowBinding and only attaches a click handler that asks the ContactsView
 * presenter to show its empty state. The row carries an id alone, which drives equality, hashing
 * and content comparison.
 */
package app.contacts;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.customer.contacts.ContactsView;
import app.ui.binding.IconRowBinding;

import adapters.BindingDelegate;
import adapters.Diffable;

import com.eltara.k.common.app.ExtensionKt;

import kotlin.jvm.functions.Function3;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class NoMatchedContactListItem implements Diffable {
    /**
     * Single stateless delegate shared by all rows of this type.
     */
    public static final NoMatchedContactListItemDelegate Companion = new NoMatchedContactListItemDelegate(null);
    public final String id;

    public static final class NoMatchedContactListItemDelegate implements BindingDelegate {
        @Override
        public Class<NoMatchedContactListItem> getItemClass() {
            return NoMatchedContactListItem.class;
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, IconRowBinding> getInflater() {
            return NoMatchedContactListItemBindingInflater.INSTANCE;
        }

        /**
         * No text is set here: the row shows what the layout holds, and only the click action is
         * wired.
         */
        @Override
        public void bind(ViewBinding viewBinding, Diffable diffable, Object presenter, LifecycleOwner lifecycleOwner, boolean changed) {
            IconRowBinding iconRowBinding = (IconRowBinding) viewBinding;
            NoMatchedContactListItem noMatchedContactListItem = (NoMatchedContactListItem) diffable;
            ContactsView contactsView = (ContactsView) presenter;
            ConstraintLayout constraintLayout = iconRowBinding.rootView;
            // AddContactAction checks the presenter for null, so a null presenter leaves the click
            // doing nothing.
            ExtensionKt.setOnClick(constraintLayout, new AddContactAction(contactsView));
        }

        public NoMatchedContactListItemDelegate(DefaultConstructorMarker marker) {
        }
    }

    /**
     * The id is not null-checked here, but hashCode calls id.hashCode(), so a null id makes
     * hashCode throw.
     */
    public NoMatchedContactListItem(String id) {
        this.id = id;
    }

    /**
     * Content equals identity here: two rows with the same id count as the same content.
     */
    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return (other instanceof NoMatchedContactListItem) && Intrinsics.areEqual(((NoMatchedContactListItem) other).id, this.id);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoMatchedContactListItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, ((NoMatchedContactListItem) obj).id);
    }

    @Override
    public int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NoMatchedContactListItem(id=");
        return builder.append(this.id).append(')').toString();
    }
}
