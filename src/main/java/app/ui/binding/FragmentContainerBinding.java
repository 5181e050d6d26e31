/*
 * View binding for a ConstraintLayout root that hosts a FragmentContainerView and a nested toolbar
 * binding. getRoot returns that root, which is the view a screen attaches as its content.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.ui.binding2.ToolbarOnlyBinding;

import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public FragmentContainerBinding(ConstraintLayout rootView, ConstraintLayout layout, FragmentContainerView container, ToolbarOnlyBinding toolbar) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
