/*
 * Builds a TabPagerBinding from the add-users root view by finding the pager and then the tab
 * strip, and throws a NullPointerException naming whichever id was missing. Its single stateless
 * INSTANCE is the function the fragment's binding delegate calls.
 */
package com.eltara.k.customer.add.users;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.eltara.k.customer.R;

import app.ui.binding.TabPagerBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class AddUsersBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final AddUsersBindingFactory INSTANCE = new AddUsersBindingFactory();

    public AddUsersBindingFactory() {
        super(1, TabPagerBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/customer/databinding/FragmentAddUsersBinding;", 0);
    }

    // Binds the layout's views, failing with the resource name of the first missing one.
    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        // Tracks the id of the pending lookup; if the pager is found but usersTabs is not, the
        // message names R.id.usersTabs.
        int id = R.id.addUserViewPager;
        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.addUserViewPager);
        if (pager != null) {
            id = R.id.usersTabs;
            TabLayout usersTabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.usersTabs);
            if (usersTabs != null) {
                // The root must be a ConstraintLayout or this cast throws.
                return new TabPagerBinding((ConstraintLayout) view, pager, usersTabs);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
