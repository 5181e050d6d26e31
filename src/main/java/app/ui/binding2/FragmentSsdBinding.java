/*
 * Holds the views of the batch data table of a delivery ticket: a SpecialRecyclerView for the
 * rows, a HorizontalScrollViewWithListener, an empty text and a loading indicator.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.common.payload.ssd.HorizontalScrollViewWithListener;
import com.eltara.k.common.payload.ssd.SpecialRecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Batch data table of a delivery ticket.
 */
public final class FragmentSsdBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SpecialRecyclerView batchData;
    public final TextView emptyText;
    public final HorizontalScrollViewWithListener horizontalScrollView;
    public final BackgroundLoadingIndicator loadingIndicator;

    /**
     * Only assigns. Which of the table, the empty text or the loading indicator is visible is up
     * to the code that uses these fields.
     */
    public FragmentSsdBinding(ConstraintLayout rootView, SpecialRecyclerView batchData, TextView emptyText, HorizontalScrollViewWithListener horizontalScrollView, BackgroundLoadingIndicator loadingIndicator) {
        this.rootView = rootView;
        this.batchData = batchData;
        this.emptyText = emptyText;
        this.horizontalScrollView = horizontalScrollView;
        this.loadingIndicator = loadingIndicator;
    }

    /**
     * Returns the ConstraintLayout given first.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
