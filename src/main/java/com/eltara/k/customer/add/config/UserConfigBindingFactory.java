/*
 * Turns an inflated root view into a UserConfigBinding by looking up four required child views in
 * a fixed order and passing them, with the root cast to ConstraintLayout, to the binding's
 * constructor. The single INSTANCE is handed as a one-argument function to the fragment's view
 * binding delegate. The superclass constructor only records reference metadata: arity 1, the
 * owning class, the name and a signature string.
 */
package com.eltara.k.customer.add.config;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;

import databinding.UserConfigBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class UserConfigBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Holds no state, so this one instance can be shared by every fragment that needs it.
     */
    public static final UserConfigBindingFactory INSTANCE = new UserConfigBindingFactory();

    public UserConfigBindingFactory() {
        super(1, UserConfigBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/customer/databinding/FragmentAddUserConfigBinding;", 0);
    }

    // Binds the layout's views, failing with the resource name of the first missing one.
    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id always names the view currently being looked up, so when a lookup returns null the
        // code after the nested ifs reports that view; e.g. if configs is found but continueButton
        // is not, id is still R.id.continueButton.
        int id = R.id.configs;
        RecyclerView configs = (RecyclerView) ViewBindings.findChildViewById(view, R.id.configs);
        if (configs != null) {
            id = R.id.continueButton;
            Button continueButton = (Button) ViewBindings.findChildViewById(view, R.id.continueButton);
            if (continueButton != null) {
                id = R.id.layoutContinue;
                FrameLayout layoutContinue = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layoutContinue);
                if (layoutContinue != null) {
                    id = R.id.loadingIndicator;
                    BackgroundLoadingIndicator loadingIndicator = (BackgroundLoadingIndicator) ViewBindings.findChildViewById(view,
                            R.id.loadingIndicator);
                    if (loadingIndicator != null) {
                        // Reached only when all four lookups succeeded; the root cast throws
                        // ClassCastException if the layout's root is not a ConstraintLayout.
                        return new UserConfigBinding((ConstraintLayout) view, configs, continueButton, layoutContinue,
                                loadingIndicator);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
