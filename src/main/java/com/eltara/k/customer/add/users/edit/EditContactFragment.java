/*
 * Inflates fragment_edit_contact in onCreateView and, once the view exists, hands control to the
 * presenter in onViewCreated, so the presenter has to be assigned before then. Views are reached
 * through getBinding, which asks bindingDelegate for the value described by
 * delegatedProperties[0]; that value is built by BindingFactory from the fragment's view.
 * findViewCache is emptied whenever the view is destroyed or clearCachedViews is called.
 */
package com.eltara.k.customer.add.users.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.contact.edit.ContactEditCallbacks;
import app.contact.edit.EditContactView;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.customer.R;

import delegates.FieldNameResolver;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * "Enter contact": given name, last name and phone number of the user to invite, then on to the
 * permission and job-site step. Used as the second tab of the add-users screen and as its own
 * destination (editing an invite). The presenter builds the input rows and handles the button.
 */
public final class EditContactFragment extends BaseFragment implements EditContactView {
    /**
     * Property metadata for getBinding: the one entry describes the binding property and is passed
     * to bindingDelegate.getValue on every read.
     */
    public static final KProperty[] delegatedProperties = {new PropertyReference1Impl(EditContactFragment.class, "binding", "getBinding()Lcom/eltara/k/customer/add/users/edit/EditContactFragment$Binding;", 0)};

    public ContactEditCallbacks presenter;
    public Map<Integer, View> findViewCache = new LinkedHashMap<>();
    public final FragmentViewBindingDelegate bindingDelegate = FieldNameResolver.viewBinding(this, BindingFactory.INSTANCE);

    /**
     * The views of fragment_edit_contact.
     */
    public static final class Binding implements ViewBinding {
        public final View rootView;
        public final RecyclerView list;
        public final Button continueButton;

        public Binding(View rootView, RecyclerView list, Button continueButton) {
            this.rootView = rootView;
            this.list = list;
            this.continueButton = continueButton;
        }

        @Override
        public View getRoot() {
            return rootView;
        }
    }

    public static final class BindingFactory implements Function1<View, Binding> {
        public static final BindingFactory INSTANCE = new BindingFactory();

        @Override
        public Binding invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "p0");
            RecyclerView list = ViewBindings.findChildViewById(view, R.id.list);
            Button continueButton = ViewBindings.findChildViewById(view, R.id.continueButton);
            // Both lookups run before the check, so when both views are missing list is the one
            // named; a layout lacking list and continueButton reports R.id.list.
            if (list == null || continueButton == null) {
                int missingId = list == null ? R.id.list : R.id.continueButton;
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // rootView is the view that was handed in, so getRoot returns the fragment's own root
            // view.
            return new Binding(view, list, continueButton);
        }
    }

    public final Binding getBinding() {
        return (Binding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Reads the presenter, and throws UninitializedPropertyAccessException naming "presenter"
     * while the field is still null, so callers never receive null.
     */
    public final ContactEditCallbacks getPresenter() {
        ContactEditCallbacks contactEditCallbacks = presenter;
        if (contactEditCallbacks != null) {
            return contactEditCallbacks;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // container only supplies layout parameters; the view isn't attached here, because the
        // fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_edit_contact, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Called after super, so the presenter runs only once the view exists; an unassigned
        // presenter throws at this point.
        getPresenter().onViewCreated();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared when the view goes away, so no cached entry outlives the view it came from.
        findViewCache.clear();
    }

    @Override
    public void clearCachedViews() {
        findViewCache.clear();
    }
}
