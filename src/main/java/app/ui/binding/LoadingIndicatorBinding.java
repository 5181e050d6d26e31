/*
 * View binding whose whole layout is one BackgroundLoadingIndicator, so that indicator is both the
 * stored root and what getRoot returns.
 */
package app.ui.binding;

import android.view.View;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;

import androidx.viewbinding.ViewBinding;

public final class LoadingIndicatorBinding implements ViewBinding {
    public final BackgroundLoadingIndicator rootView;

    public LoadingIndicatorBinding(BackgroundLoadingIndicator rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
