/*
 * View binding that keeps the root ConstraintLayout, an ImageButton named closeButton and a
 * RecyclerView list as fields, and returns the root from getRoot() for code that takes any
 * ViewBinding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageButtonListBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton closeButton;
    public final RecyclerView itemList;

    public ImageButtonListBinding(ConstraintLayout rootView, ImageButton closeButton, RecyclerView itemList,
            TextView emptyView, ConstraintLayout container) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.itemList = itemList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
