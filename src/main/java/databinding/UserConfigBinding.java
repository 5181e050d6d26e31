/*
 * Holds the views of the user configuration screen: a RecyclerView of settings, a continue button
 * with a FrameLayout, and a loading indicator. The constructor stores each view as given, and
 * getRoot returns the outer ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Permission and job site settings of a user being invited.
 */
public final class UserConfigBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The settings rows are a RecyclerView, filled by whatever adapter is attached to it.
     */
    public final RecyclerView configs;
    public final Button continueButton;
    public final FrameLayout layoutContinue;
    public final BackgroundLoadingIndicator loadingIndicator;

    public UserConfigBinding(ConstraintLayout rootView, RecyclerView configs, Button continueButton, FrameLayout layoutContinue, BackgroundLoadingIndicator loadingIndicator) {
        this.rootView = rootView;
        this.configs = configs;
        this.continueButton = continueButton;
        this.layoutContinue = layoutContinue;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
