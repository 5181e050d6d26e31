/*
 * Contacts page of the add-users tabs: it inflates the contacts layout, binds it through
 * ContactsBindingFactory, and keeps a per-view ContactsAdapter built lazily from this fragment. A
 * permission request launcher is registered in the constructor, and its result goes to
 * PermissionCallbacks.CONTACTS_PERMISSION_RESULT. Once the view exists, onViewCreated tells the
 * presenter to hide loading, and onDestroyView drops the cache and the adapter so the next view
 * gets fresh ones.
 */
package com.eltara.k.customer.add.users.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.customer.R;

import app.customer.contacts.ContactsView;
import app.customer.contacts.ContactsScreen;
import databinding.ContactsBinding;
import delegates.FieldNameResolver;

import permissions.PermissionCallbacks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class ContactsFragment extends BaseFragment implements ContactsScreen {
    public static final KProperty[] delegatedProperties;
    public ContactsView presenter;
    public Map<Integer, View> findViewCache = new LinkedHashMap<>();
    /**
     * Takes the permission name string as input, per the RequestPermission contract.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    public final FragmentViewBindingDelegate bindingDelegate;

    static {
        // Property metadata handed to the binding delegate.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(ContactsFragment.class, "binding",
                "getBinding()Lcom/eltara/k/customer/databinding/FragmentContactsBinding;", 0);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    public ContactsFragment() {
        // Registration happens in the constructor because activity result callers must be
        // registered before the fragment is created; registering later in the lifecycle throws
        // IllegalStateException.
        ActivityResultLauncher<String> registerForActivityResult = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(),
                PermissionCallbacks.CONTACTS_PERMISSION_RESULT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul…granted: $isGranted\")\n\t\t}");
        this.permissionLauncher = registerForActivityResult;
        this.bindingDelegate = FieldNameResolver.bindView(this, ContactsBindingFactory.INSTANCE);
    }

    public final ContactsBinding getBinding() {
        return (ContactsBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * The rows of the contacts list; made on first use for the current view.
     */
    public ContactsAdapter contactsAdapter;

    /**
     * Creates the adapter on the first call and returns that same one until onDestroyView clears
     * the field; after that, the next call builds another for the new view.
     */
    public final ContactsAdapter getAdapter() {
        if (contactsAdapter == null) {
            contactsAdapter = new ContactsAdapter(this);
        }
        return contactsAdapter;
    }

    public final ContactsView getPresenter() {
        ContactsView contactsView = presenter;
        if (contactsView != null) {
            return contactsView;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void clearCachedViews() {
        findViewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_contacts, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        findViewCache.clear();
        // Clearing the adapter along with the view keeps the old adapter from being reused with
        // the next view.
        contactsAdapter = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Unlike UserConfigFragment, this hides loading as soon as the view is created.
        getPresenter().hideLoading();
    }
}
