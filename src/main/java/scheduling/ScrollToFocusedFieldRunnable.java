package scheduling;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.orders.fields.CenterSmoothScroller;

import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment;

/**
 * Posted by the custom fields screen when an input gets focus: smoothly scrolls the field list so
 * that the row holding the focused view sits in the middle of the list.
 */
public final class ScrollToFocusedFieldRunnable implements Runnable {
    public final CreateOrderCustomOrderFieldsFragment fragment;
    public final View focusedView;

    public ScrollToFocusedFieldRunnable(CreateOrderCustomOrderFieldsFragment fragment, View focusedView) {
        this.fragment = fragment;
        this.focusedView = focusedView;
    }

    @Override
    public void run() {
        RecyclerView recyclerView = (RecyclerView) fragment.findCachedView(R.id.customOrderFields);
        if (recyclerView == null) {
            return;
        }
        // The row is the list's direct child that contains the focused view; none means the view
        // has left the list meanwhile.
        View row = recyclerView.findContainingItemView(focusedView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (row == null || layoutManager == null) {
            return;
        }
        int position = recyclerView.getChildAdapterPosition(row);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        CenterSmoothScroller scroller = new CenterSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }
}
