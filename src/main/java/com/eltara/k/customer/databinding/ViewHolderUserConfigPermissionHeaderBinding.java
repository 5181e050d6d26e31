/*
 * Binds the view_holder_user_config_permission_header layout: a single title TextView under a
 * ConstraintLayout root. Both inflate overloads end in bind, which returns a binding only when the
 * title is found.
 */
package com.eltara.k.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;

/**
 * Header above the permission rows.
 */
public final class ViewHolderUserConfigPermissionHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView title;

    public ViewHolderUserConfigPermissionHeaderBinding(ConstraintLayout rootView, TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewHolderUserConfigPermissionHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only to build layout parameters, and attaching is done here by
     * addView. Passing attachToParent true with a null parent therefore throws
     * NullPointerException.
     */
    public static ViewHolderUserConfigPermissionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_holder_user_config_permission_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views by id; the first one missing is named in the NullPointerException.
     */
    public static ViewHolderUserConfigPermissionHeaderBinding bind(View rootView) {
        // With a single child the labelled block has one exit: a missing title breaks out and the
        // message names title. Otherwise the root is cast to ConstraintLayout, which throws
        // ClassCastException for any other root type.
        int id = R.id.title;
        missing: {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missing;
            }
            return new ViewHolderUserConfigPermissionHeaderBinding((ConstraintLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
