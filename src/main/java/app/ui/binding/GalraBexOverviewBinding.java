/*
 * Groups the views of the mix filter overview into one object with a final field per view. Code
 * can then reach the category list, the loading indicator and the show-results button directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Mix filter overview: the categories and the show-results button.
 */
public final class GalraBexOverviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView categories;
    public final BackgroundLoadingIndicator loadingIndicator;
    public final Button showResults;
    public final LinearLayout showResultsLayout;

    /**
     * Stores each reference as given. Nothing is checked for null, so each field holds exactly
     * what the caller passed.
     */
    public GalraBexOverviewBinding(ConstraintLayout rootView, RecyclerView categories, BackgroundLoadingIndicator loadingIndicator, Button showResults, LinearLayout showResultsLayout) {
        this.rootView = rootView;
        this.categories = categories;
        this.loadingIndicator = loadingIndicator;
        this.showResults = showResults;
        this.showResultsLayout = showResultsLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
