/*
 * Immutable row model for one contact in a list, plus the delegate that inflates and fills its
 * view. The delegate's inflater builds a ContactListItemBinding, and bind copies the name, phone
 * number, divider margin and action text, color and font into it. Bind also attaches a click
 * handler that passes the item's contact to the ContactsView presenter. Equality covers all eight
 * fields, but isContentSame compares only the phone number.
 */
package app.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.customer.contacts.ContactsView;
import app.customer2.Contact;
import app.ui.binding.ContactListItemBinding;

import adapters.BindingDelegate;
import adapters.Diffable;

import androidx.core.content.res.ResourcesCompat;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ViewExtensionsKt;
import com.eltara.k.customer.R;

import kotlin.jvm.functions.Function3;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class ContactListItem implements Diffable {
    /**
     * One shared delegate instance; it holds no state, so every row of this type can use it.
     */
    public static final ContactListItemDelegate Companion = new ContactListItemDelegate(null);
    public final int actionTextColorResId;
    public final int actionTextFontResId;
    public final String actionText;
    public final Contact contact;
    public final String id;
    public final boolean isLast;
    public final String name;
    public final String phoneNumber;

    /**
     * Links ContactListItem to its binding type and layout, so the list adapter can inflate and
     * bind rows of this type.
     */
    public static final class ContactListItemDelegate implements BindingDelegate {
        @Override
        public Class<ContactListItem> getItemClass() {
            return ContactListItem.class;
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ContactListItemBinding> getInflater() {
            return ContactListItemBindingInflater.INSTANCE;
        }

        /**
         * The binding, item and presenter arrive untyped and are cast here; the casts fail if the
         * adapter passes a different binding or item type.
         */
        @Override
        public void bind(ViewBinding viewBinding, Diffable diffable, Object presenter, LifecycleOwner lifecycleOwner, boolean changed) {
            ContactListItemBinding contactListItemBinding = (ContactListItemBinding) viewBinding;
            ContactListItem contactListItem = (ContactListItem) diffable;
            ContactsView contactsView = (ContactsView) presenter;
            contactListItemBinding.name.setText(contactListItem.name);
            contactListItemBinding.phoneNumber.setText(contactListItem.phoneNumber);
            View view = contactListItemBinding.divider;
            Intrinsics.checkNotNullExpressionValue(view, "divider");
            // isLast is passed with the margin dimension, so the last row can get a different
            // divider inset from the others.
            ViewExtensionsKt.setDividerMargin(view, contactListItem.isLast, R.dimen.margin);
            TextView textView = contactListItemBinding.action;
            Intrinsics.checkNotNullExpressionValue(textView, "action");
            String actionText = contactListItem.actionText;
            Number colorResId = contactListItem.actionTextColorResId;
            Number fontResId = contactListItem.actionTextFontResId;
            Intrinsics.checkNotNullParameter(textView, "<this>");
            // Text is always set; the color and font below are then read from resources by id.
            textView.setText(actionText);
            if (colorResId != null) {
                // The color is read with a null theme, so it comes from the resource's plain
                // value.
                textView.setTextColor(ResourcesCompat.getColor(textView.getResources(), colorResId.intValue(), null));
            }
            if (fontResId != null) {
                int intValue = fontResId.intValue();
                Context context = textView.getContext();
                // ResourcesCompat.getFont loads the font resource through the view's context.
                textView.setTypeface(ResourcesCompat.getFont(context, intValue));
            }
            ConstraintLayout constraintLayout = contactListItemBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "root");
            // A new click handler is made on each bind, so a rebound row points at its current
            // item and presenter.
            ExtensionKt.setOnClick(constraintLayout, new ContactItemClickAction(contactsView, contactListItem));
        }

        public ContactListItemDelegate(DefaultConstructorMarker marker) {
        }
    }

    /**
     * id, phoneNumber and actionText must not be null; contact and name may be null, and hashCode
     * maps a null contact or name to 0.
     */
    public ContactListItem(String id, Contact contact, String name, String phoneNumber, int actionTextColorResId, int actionTextFontResId, String actionText, boolean isLast) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(actionText, "actionText");
        this.id = id;
        this.contact = contact;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.actionTextColorResId = actionTextColorResId;
        this.actionTextFontResId = actionTextFontResId;
        this.actionText = actionText;
        this.isLast = isLast;
    }

    /**
     * Only the phone number counts as content: two items with the same number but different names
     * are treated as same content, so a name change alone is not seen here.
     */
    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return (other instanceof ContactListItem) && Intrinsics.areEqual(((ContactListItem) other).phoneNumber, this.phoneNumber);
    }

    /**
     * Compares all eight fields in order and returns on the first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactListItem)) {
            return false;
        }
        ContactListItem contactListItem = (ContactListItem) obj;
        if (!Intrinsics.areEqual(this.id, contactListItem.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contact, contactListItem.contact)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, contactListItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, contactListItem.phoneNumber)) {
            return false;
        }
        if (this.actionTextColorResId != contactListItem.actionTextColorResId) {
            return false;
        }
        if (this.actionTextFontResId != contactListItem.actionTextFontResId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionText, contactListItem.actionText)) {
            return false;
        }
        return this.isLast == contactListItem.isLast;
    }

    @Override
    public int hashCode() {
        // Fields are folded with the factor 31 in the order contact, id, name, phone number, then
        // the two resource ids and action text below.
        int hash = ((((this.contact == null ? 0 : this.contact.hashCode()) + (this.id.hashCode() * 31)) * 31 + (this.name == null ? 0 : this.name.hashCode())) * 31 + this.phoneNumber.hashCode()) * 31;
        int result = (((hash + this.actionTextColorResId) * 31) + this.actionTextFontResId) * 31;
        // isLast adds 1 or 0 last, so two items that differ only in isLast get hashes one apart.
        return (result + this.actionText.hashCode()) * 31 + (this.isLast ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ContactListItem(id=");
        builder.append(this.id);
        builder.append(", contact=");
        builder.append(this.contact);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", phoneNumber=");
        builder.append(this.phoneNumber);
        builder.append(", actionTextColorResId=");
        builder.append(this.actionTextColorResId);
        builder.append(", actionTextFontResId=");
        builder.append(this.actionTextFontResId);
        builder.append(", actionText=");
        builder.append(this.actionText);
        builder.append(", isLast=");
        return builder.append(this.isLast).append(')').toString();
    }
}
