package databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * The summary screen is a single list; secondList is the root list again.
 */
public final class FragmentCreateOrderSummaryBinding implements ViewBinding {
    public final RecyclerView rootView;
    public final RecyclerView secondList;

    public FragmentCreateOrderSummaryBinding(RecyclerView rootView, RecyclerView secondList) {
        this.rootView = rootView;
        this.secondList = secondList;
    }

    @Override
    public RecyclerView getRoot() {
        return this.rootView;
    }
}
