/*
 * Holds the six views of one contact row, each handed in by the constructor and kept in a final
 * field, with getRoot returning the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Row of a phone contact that can be invited.
 */
public final class ContactListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView action;
    public final ImageView chevron;
    public final View divider;
    public final TextView name;
    public final TextView phoneNumber;

    /**
     * Arguments are stored as given, with no null checks, each in the field of the same name.
     */
    public ContactListItemBinding(ConstraintLayout rootView, TextView action, ImageView chevron, View divider, TextView name, TextView phoneNumber) {
        this.rootView = rootView;
        this.action = action;
        this.chevron = chevron;
        this.divider = divider;
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    /**
     * getRoot gives rootView, the first argument, narrowed to ConstraintLayout so callers get that
     * type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
