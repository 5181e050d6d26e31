/*
 * View binding whose root is itself a RecyclerView and which also holds a second RecyclerView.
 * getRoot returns the first list as the layout root.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView secondList;

    public DualListBinding(RecyclerView rootView, RecyclerView secondList) {
        this.rootView = rootView;
        this.secondList = secondList;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
