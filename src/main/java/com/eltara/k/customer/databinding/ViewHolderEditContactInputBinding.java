/*
 * Wraps one edit-contact input row: a TextInputEditText and a TextInputLayout under a
 * ConstraintLayout root, inflated from view_holder_edit_contact_input. Callers get an instance
 * either from inflate, which inflates and then delegates to bind, or from bind on a view inflated
 * elsewhere. Only bind verifies that both children exist.
 */
package com.eltara.k.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;

/**
 * One input field of the edit-contact form.
 */
public final class ViewHolderEditContactInputBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextInputEditText textInput;
    public final TextInputLayout textInputLayout;

    public ViewHolderEditContactInputBinding(ConstraintLayout rootView, TextInputEditText textInput, TextInputLayout textInputLayout) {
        this.rootView = rootView;
        this.textInput = textInput;
        this.textInputLayout = textInputLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewHolderEditContactInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated detached and added by hand, so with attachToParent true the
     * parent must be non-null. With false it may be null, as the one-argument overload passes.
     */
    public static ViewHolderEditContactInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_holder_edit_contact_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views by id; the first one missing is named in the NullPointerException.
     */
    public static ViewHolderEditContactInputBinding bind(View rootView) {
        // Lookups run in field order, textInput first, and id trails the current lookup so the
        // exception names the first absent view. A root that is not a ConstraintLayout throws
        // ClassCastException at the cast below.
        int id = R.id.textInput;
        missing: {
            id = R.id.textInput;
            TextInputEditText textInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (textInput == null) {
                break missing;
            }
            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missing;
            }
            return new ViewHolderEditContactInputBinding((ConstraintLayout) rootView, textInput, textInputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
