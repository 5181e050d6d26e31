/*
 * View binding that holds a ConstraintLayout root, its Toolbar and a FragmentContainerView.
 * inflate() creates the layout and checks that both child views exist before it builds the
 * binding, so a binding never holds a null child.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;

public final class ToolbarFragmentBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final FragmentContainerView fragmentContainer;
    public final Toolbar toolbar;

    public ToolbarFragmentBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainer, Toolbar toolbar) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the sign-in screen (activity_sign_in): the toolbar above the signInHost navigation
     * host. The root is not attached to a parent.
     */
    public static ToolbarFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root is left detached, and the
        // caller must attach getRoot() itself.
        View root = inflater.inflate(R.layout.activity_sign_in, null, false);
        // id is set before each lookup so that the exception names the view that was missing:
        // signInHost first, then toolbar.
        int id = R.id.signInHost;
        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(root, id);
        if (fragmentContainer != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, id);
            if (toolbar != null) {
                // The layout's root is cast to ConstraintLayout; a layout with any other root type
                // throws ClassCastException here.
                return new ToolbarFragmentBinding((ConstraintLayout) root, fragmentContainer, toolbar);
            }
        }
        // Thrown when either lookup returns null; a layout without the toolbar ID, for example,
        // puts the toolbar's resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
