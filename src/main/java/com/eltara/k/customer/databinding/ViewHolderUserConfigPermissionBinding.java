/*
 * Binds the view_holder_user_config_permission row: a divider, an icon ImageView and a permission
 * TextView under a ConstraintLayout root. inflate creates the root detached and delegates to bind,
 * which finds the three children by id and throws if any is absent, so an instance from bind
 * always has all three.
 */
package com.eltara.k.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;

/**
 * Selectable permission row of the user settings.
 */
public final class ViewHolderUserConfigPermissionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View divider;
    public final ImageView listItemIcon;
    public final TextView permission;

    public ViewHolderUserConfigPermissionBinding(ConstraintLayout rootView, View divider, ImageView listItemIcon, TextView permission) {
        this.rootView = rootView;
        this.divider = divider;
        this.listItemIcon = listItemIcon;
        this.permission = permission;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewHolderUserConfigPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, parent may be null and the caller adds the root later. With true,
     * parent must be non-null, since addView is called on it after inflation.
     */
    public static ViewHolderUserConfigPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_holder_user_config_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views by id; the first one missing is named in the NullPointerException.
     */
    public static ViewHolderUserConfigPermissionBinding bind(View rootView) {
        // Lookups go divider, listItemIcon, permission. The divider is kept as a plain View with
        // no cast, while the other two casts throw ClassCastException if the layout gives those
        // ids another type. If divider and listItemIcon are found but permission is missing, the
        // message names permission.
        int id = R.id.divider;
        missing: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missing;
            }
            id = R.id.listItemIcon;
            ImageView listItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (listItemIcon == null) {
                break missing;
            }
            id = R.id.permission;
            TextView permission = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (permission == null) {
                break missing;
            }
            return new ViewHolderUserConfigPermissionBinding((ConstraintLayout) rootView, divider, listItemIcon, permission);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
