package com.eltara.k.customer.add.config;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;

import databinding.UserConfigBinding;

import nu.l_2;

import ou.i_2;

import xo.c_2;

import app.ui2.b_2;

/**
 * Shared stateless factory that turns the inflated root into a UserConfigBinding. The root must be
 * a ConstraintLayout, or the cast on success fails.
 */
public final class UserConfigBindingFactory extends i_2 implements l_2 {
    public static final UserConfigBindingFactory INSTANCE = new UserConfigBindingFactory();

    public UserConfigBindingFactory() {
        super(1, UserConfigBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/customer/databinding/FragmentAddUserConfigBinding;", 0);
    }

    // Binds the layout's views, failing with the resource name of the first missing one.
    @Override
    public Object p(Object o) {
        View view = (View) o;
        c_2.e(view, "p0");
        // id always names the view being looked up, so the error names the first lookup that came
        // back null. Each assignment must stay ahead of its lookup.
        int id = R.id.configs;
        RecyclerView configs = (RecyclerView) b_2.j(view, R.id.configs);
        if (configs != null) {
            id = R.id.continueButton;
            Button continueButton = (Button) b_2.j(view, R.id.continueButton);
            if (continueButton != null) {
                id = R.id.layoutContinue;
                FrameLayout layoutContinue = (FrameLayout) b_2.j(view, R.id.layoutContinue);
                if (layoutContinue != null) {
                    id = R.id.loadingIndicator;
                    BackgroundLoadingIndicator loadingIndicator = (BackgroundLoadingIndicator) b_2.j(view,
                            R.id.loadingIndicator);
                    if (loadingIndicator != null) {
                        return new UserConfigBinding((ConstraintLayout) view, configs, continueButton, layoutContinue,
                                loadingIndicator);
                    }
                }
            }
        }
        // Reached on the first null lookup; the views after it are never looked up.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
