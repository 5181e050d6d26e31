/*
 * Inflates the selected-items row layout and keeps its root and four child views as fields.
 * inflate never lets the inflater attach the view, and adds it to parent itself only when
 * attachToParent is true. It then checks that every required id exists before casting each view to
 * its field type.
 */
package app.jobsite.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;
import com.google.android.material.chip.ChipGroup;

/**
 * Views of the selected-items row (R.layout.view_holder_selected_items).
 */
public final class SelectedItemsViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView subHeader;
    public final TextView linkText;
    public final FrameLayout chipsContainer;
    public final ChipGroup chipGroup;

    public SelectedItemsViewBinding(ConstraintLayout rootView, TextView subHeader, TextView linkText, FrameLayout chipsContainer, ChipGroup chipGroup) {
        this.rootView = rootView;
        this.subHeader = subHeader;
        this.linkText = linkText;
        this.chipsContainer = chipsContainer;
        this.chipGroup = chipGroup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SelectedItemsViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the layout's own root rather than the parent,
        // so the result can be cast to ConstraintLayout below.
        View view = inflater.inflate(R.layout.view_holder_selected_items, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        int[] ids = {R.id.subHeader, R.id.linkText, R.id.chipsContainer, R.id.chipGroup};
        for (int id : ids) {
            // The first id not found throws a NullPointerException naming that resource, so a
            // layout missing any of the four views fails here at inflation.
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // Each cast assumes the layout declares that view type; a different type throws
        // ClassCastException.
        return new SelectedItemsViewBinding((ConstraintLayout) view,
                (TextView) view.findViewById(R.id.subHeader),
                (TextView) view.findViewById(R.id.linkText),
                (FrameLayout) view.findViewById(R.id.chipsContainer),
                (ChipGroup) view.findViewById(R.id.chipGroup));
    }
}
