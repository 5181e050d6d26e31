/*
 * View binding for a list screen: a ConstraintLayout root holding a title text view and a
 * RecyclerView, both kept for direct access, with the root returned by getRoot().
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListFragmentBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final RecyclerView itemList;

    public ListFragmentBinding(ConstraintLayout rootView, TextView titleText, RecyclerView itemList) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.itemList = itemList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
