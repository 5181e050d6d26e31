package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * a() returns the ConstraintLayout root. The fragment container and toolbar are kept so callers
 * can use them without lookups.
 */
public final class ToolbarFragmentBinding implements o1.a_2 {
    public final ConstraintLayout rootView;
    public final FragmentContainerView fragmentContainer;
    public final Toolbar toolbar;

    public ToolbarFragmentBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainer, Toolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    public View a() {
        return rootView;
    }
}
