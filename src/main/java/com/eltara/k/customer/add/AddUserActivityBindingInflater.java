/*
 * Builds the FragmentContainerBinding for the add-user layout by inflating it and checking that
 * four views are present. The order is the nav host, then the toolbar, then the toolbar's subtitle
 * and then its title. The first absent view is reported by resource name in a
 * NullPointerException.
 */
package com.eltara.k.customer.add;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.FragmentContainerBinding;

import com.eltara.k.customer.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding2.ToolbarOnlyBinding;

// Inflates the activity layout and binds its views.
public final class AddUserActivityBindingInflater extends Lambda implements Function0 {
    public final AppCompatActivity activity;

    @Override
    public Object invoke() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // The layout is inflated with no parent and not attached, so the caller decides where the
        // root view goes.
        View rootView = layoutInflater.inflate(R.layout.activity_add_users, null, false);
        ConstraintLayout layout = (ConstraintLayout) rootView;
        // missingId holds the id being looked up, so the error after a failed lookup names that
        // view; it moves on only after each success.
        int missingId = R.id.navHostFragment;
        FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.navHostFragment);
        if (navHostFragment != null) {
            missingId = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar != null) {
                // A separate tracker is used here because these lookups search the toolbar, not
                // the root. For example, a toolbar that lacks toolbarTitle reports that id's name
                // through the toolbar's resources.
                int missingToolbarId = R.id.toolbarSubTitle;
                TextView toolbarSubTitle = (TextView) ViewBindings.findChildViewById(toolbar, R.id.toolbarSubTitle);
                if (toolbarSubTitle != null) {
                    missingToolbarId = R.id.toolbarTitle;
                    TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(toolbar, R.id.toolbarTitle);
                    if (toolbarTitle != null) {
                        ToolbarOnlyBinding toolbarBinding = new ToolbarOnlyBinding((Toolbar) toolbar, toolbarSubTitle, toolbarTitle);
                        // The root ConstraintLayout is passed twice, once as the binding root and
                        // once as its layout view.
                        return new FragmentContainerBinding(layout, layout, navHostFragment, toolbarBinding);
                    }
                }
                String resourceName = toolbar.getResources().getResourceName(missingToolbarId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public AddUserActivityBindingInflater(AppCompatActivity activity) {
        super(0);
        this.activity = activity;
    }
}
