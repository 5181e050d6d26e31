/*
 * View binding for a list screen with a RecyclerView and an action Button under a ConstraintLayout
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button actionButton;
    public final RecyclerView list;

    /**
     * Arguments arrive as list, then button, then a frame, while the fields declare the button
     * first; call sites must follow the constructor order.
     */
    public ListButtonBinding(ConstraintLayout rootView, RecyclerView list, Button actionButton, FrameLayout frame) {
        this.rootView = rootView;
        this.list = list;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
