/*
 * Holds the views of the loading row at the end of the order lists: a progress bar and three
 * texts, for a connection error, a retry prompt and a slow connection. Besides rootView, which
 * getRoot returns, it keeps a second ConstraintLayout as ordersLoading.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Loading row at the end of the order lists.
 */
public final class ViewHolderOrdersLoadingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView connectionErrorText;
    public final ConstraintLayout ordersLoading;
    public final ProgressBar loadingProgress;
    public final TextView retryText;
    public final TextView slowConnectionText;

    /**
     * The constructor only assigns; deciding which of the texts shows is left to the caller.
     */
    public ViewHolderOrdersLoadingBinding(ConstraintLayout rootView, TextView connectionErrorText, ConstraintLayout ordersLoading, ProgressBar loadingProgress, TextView retryText, TextView slowConnectionText) {
        this.rootView = rootView;
        this.connectionErrorText = connectionErrorText;
        this.ordersLoading = ordersLoading;
        this.loadingProgress = loadingProgress;
        this.retryText = retryText;
        this.slowConnectionText = slowConnectionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
