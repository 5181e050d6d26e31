/*
 * Builds a ContactsBinding from the contacts screen's root view by looking up nine required
 * children one after another, stopping at the first that is absent. The found views go with the
 * root, cast to ConstraintLayout, into the binding constructor in the same order as they were
 * looked up. The single INSTANCE is the one-argument function ContactsFragment gives its binding
 * delegate; the superclass call only records its arity, owner class, name and signature.
 */
package com.eltara.k.customer.add.users.contacts;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;

import databinding.ContactsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class ContactsBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Holds no state, so one instance can back every ContactsFragment.
     */
    public static final ContactsBindingFactory INSTANCE = new ContactsBindingFactory();

    public ContactsBindingFactory() {
        super(1, ContactsBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/customer/databinding/FragmentContactsBinding;", 0);
    }

    // Binds the layout's views, failing with the resource name of the first missing one.
    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // Before each lookup id is set to that view's id, so the error below names the first
        // missing one; e.g. with contacts and havePermissionViews present but header absent, the
        // chain stops at the third check and id is R.id.header.
        int id = R.id.contacts;
        RecyclerView contacts = (RecyclerView) ViewBindings.findChildViewById(view, R.id.contacts);
        if (contacts != null) {
            id = R.id.havePermissionViews;
            // Group is a constraint-layout helper that applies visibility to a set of referenced
            // views; both groups, havePermissionViews here and noPermissionViews below, are
            // required.
            Group havePermissionViews = (Group) ViewBindings.findChildViewById(view, R.id.havePermissionViews);
            if (havePermissionViews != null) {
                id = R.id.header;
                TextView header = (TextView) ViewBindings.findChildViewById(view, R.id.header);
                if (header != null) {
                    id = R.id.loadingIndicator;
                    BackgroundLoadingIndicator loadingIndicator = (BackgroundLoadingIndicator) ViewBindings.findChildViewById(view,
                            R.id.loadingIndicator);
                    if (loadingIndicator != null) {
                        id = R.id.noPermissionViews;
                        Group noPermissionViews = (Group) ViewBindings.findChildViewById(view, R.id.noPermissionViews);
                        if (noPermissionViews != null) {
                            id = R.id.openPhoneSettings;
                            TextView openPhoneSettings = (TextView) ViewBindings.findChildViewById(view, R.id.openPhoneSettings);
                            if (openPhoneSettings != null) {
                                id = R.id.permissionInfo;
                                TextView permissionInfo = (TextView) ViewBindings.findChildViewById(view, R.id.permissionInfo);
                                if (permissionInfo != null) {
                                    id = R.id.searchInput;
                                    // searchInput and searchLayout are separate lookups, so the
                                    // inner text field and its surrounding layout must each carry
                                    // their own id.
                                    TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(view,
                                            R.id.searchInput);
                                    if (searchInput != null) {
                                        id = R.id.searchLayout;
                                        TextInputLayout searchLayout = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                R.id.searchLayout);
                                        if (searchLayout != null) {
                                            // Reached only when all nine lookups returned
                                            // non-null.
                                            return new ContactsBinding((ConstraintLayout) view, contacts,
                                                    havePermissionViews, header, loadingIndicator, noPermissionViews,
                                                    openPhoneSettings, permissionInfo, searchInput, searchLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of id, which becomes the suffix
        // of the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
