/*
 * View binding for a list that can show a BackgroundLoadingIndicator, under a ConstraintLayout
 * root. Callers toggle loadingIndicator while they fill list.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;

import androidx.viewbinding.ViewBinding;

public final class LoadingListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BackgroundLoadingIndicator loadingIndicator;
    public final RecyclerView list;

    /**
     * A background view sits between the root and the indicator in the argument list, and position
     * alone decides which field gets which view.
     */
    public LoadingListBinding(ConstraintLayout rootView, View background, BackgroundLoadingIndicator loadingIndicator, RecyclerView list) {
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
        this.list = list;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
