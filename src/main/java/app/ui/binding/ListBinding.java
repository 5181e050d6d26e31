/*
 * View binding that pairs a ConstraintLayout root with one RecyclerView. Callers attach the
 * adapter and layout manager to list and use getRoot for the layout root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView list;

    public ListBinding(ConstraintLayout rootView, RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
