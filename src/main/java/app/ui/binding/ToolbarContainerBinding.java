/*
 * View binding for a screen with a Toolbar, a back ImageButton and a title TextView beside a
 * fragment container, all in a LinearLayoutCompat root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class ToolbarContainerBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final ImageButton backButton;
    public final TextView titleText;
    public final Toolbar toolbar;

    /**
     * Arguments are positional: root, back button, fragment container, title, then toolbar.
     */
    public ToolbarContainerBinding(LinearLayoutCompat rootView, ImageButton backButton, FragmentContainerView container, TextView titleText, Toolbar toolbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
