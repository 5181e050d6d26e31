/*
 * Binds view_holder_user_config_disclaimer, whose root is itself a TextView, so the binding holds
 * no child views and getRoot returns that TextView. inflate hands the new root to bind, which only
 * checks it for null and casts it.
 */
package com.eltara.k.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;

/**
 * Disclaimer row of the user settings; the root is the text.
 */
public final class ViewHolderUserConfigDisclaimerBinding implements ViewBinding {
    public final TextView rootView;

    public ViewHolderUserConfigDisclaimerBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static ViewHolderUserConfigDisclaimerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewHolderUserConfigDisclaimerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_holder_user_config_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views by id; the first one missing is named in the NullPointerException.
     */
    public static ViewHolderUserConfigDisclaimerBinding bind(View rootView) {
        // Unlike the id lookups elsewhere, the only failure here is a null root, reported with the
        // message rootView. A root that is not a TextView throws ClassCastException at the cast
        // below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ViewHolderUserConfigDisclaimerBinding((TextView) rootView);
    }
}
