/*
 * Holds typed references to a tab strip and a view pager under a ConstraintLayout root, built from
 * the fragment_order_details_overview layout. Both inflate overloads funnel into bind, which looks
 * up each child by id and builds the binding only when every one is found. The constructor does no
 * checking itself, so callers that skip bind must pass non-null views themselves.
 */
package com.eltara.k.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltara.k.customer.R;

/**
 * Order details: the tabs and their pager.
 */
public final class FragmentOrderDetailsOverviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager pager;
    public final TabLayout tabs;

    public FragmentOrderDetailsOverviewBinding(ConstraintLayout rootView, ViewPager pager, TabLayout tabs) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabs = tabs;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentOrderDetailsOverviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent only for layout parameters and never lets the inflater attach, then
     * adds the root itself when attachToParent is true. A null parent with true therefore throws
     * NullPointerException at addView.
     */
    public static FragmentOrderDetailsOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_order_details_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views by id; the first one missing is named in the NullPointerException.
     */
    public static FragmentOrderDetailsOverviewBinding bind(View rootView) {
        // id is reassigned before each lookup, so after break missing it holds the id of the view
        // that was not found; with pager present and tabs absent, the message names tabs.
        int id = R.id.pager;
        missing: {
            id = R.id.pager;
            ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missing;
            }
            id = R.id.tabs;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missing;
            }
            // A root that is not a ConstraintLayout fails here with ClassCastException, after both
            // children were found.
            return new FragmentOrderDetailsOverviewBinding((ConstraintLayout) rootView, pager, tabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
