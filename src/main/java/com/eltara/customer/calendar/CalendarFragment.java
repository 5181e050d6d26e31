/*
 * Hosts the calendar screen as a fragment that inflates fragment_calendar and hands its behaviour
 * to the injected CalendarView presenter. Creating the view clears the presenter's selection, the
 * options menu appears only while the presenter's canLoadMore is true, and the actionCancel item
 * scrolls to the selection. Child views are looked up through a per-fragment id cache that is
 * emptied in onDestroyView, so lookups never outlive the view hierarchy they came from.
 */
package com.eltara.customer.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.calendar.presenter.CalendarView;
import app.calendar.presenter.CalendarFragmentHost;

import app.jalbevel.JobSiteState;

import dagger.Lazy;

import ui.feedback.SnackbarHelper;

import kotlin.jvm.internal.Intrinsics;

public class CalendarFragment extends BaseFragment implements CalendarFragmentHost, JobSiteState {

    public static final int DEFAULT_POSITION = 0;
    @NonNull
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Must be assigned before getPresenter is first called from menu or view creation, or
     * getPresenter throws.
     */
    public CalendarView presenter;
    public Lazy<SnackbarHelper> viewModelProvider;

    @Override
    public void clearCachedViews() {
        viewCache.clear();
    }
    @Nullable
    public View findCachedView(int i) {
        // Returns null both before the fragment has a view and when the id is absent; misses are
        // not cached, so a later call retries the lookup.
        Map<Integer, View> cache = viewCache;
        View v = cache.get(i);
        if (v == null) {
            View view = getView();
            if (view != null) {
                View v2 = view.findViewById(i);
                if (v2 != null) {
                    cache.put(i, v2);
                    return v2;
                }
            }
            return null;
        }
        return v;
    }

    @Override
    public int getVersionCode() {
        // Returns the int stored under the TOOLBAR_TITLE argument key; with no arguments bundle
        // requireNonNull throws NullPointerException, and a bundle lacking the key yields
        // Bundle.getInt's default of 0.
        Bundle arg = getArguments();
        return Objects.requireNonNull(arg == null ? null : arg.getInt("TOOLBAR_TITLE"));
    }

    public LifecycleOwner getViewLifecycleOwnerSafe() {
        // Only usable between onCreateView and onDestroyView; outside that window the AndroidX
        // getter throws.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        return viewLifecycleOwner;
    }

    public final CalendarView getPresenter() {
        CalendarView calendarView = this.presenter;
        if (calendarView != null) {
            return calendarView;
        }
        // This call always throws, so the throw after it only satisfies Java's return rules.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Without this flag the framework never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        if (getPresenter().canLoadMore()) {
            menuInflater.inflate(R.menu.menu_create_order, menu);
            super.onCreateOptionsMenu(menu, menuInflater);
        } else {
            // Clearing drops any items already added, so the bar shows none while canLoadMore is
            // false.
            menu.clear();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_calendar, viewGroup, false);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Returning false for other ids lets the activity or other fragments handle them.
        if (menuItem.getItemId() == R.id.actionCancel) {
            getPresenter().scrollToSelected();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each newly created view starts with no selection, including a view rebuilt after
        // onDestroyView.
        getPresenter().clearSelection();
    }

    @Override
    public boolean isEnabled() {
        // Always reports disabled to callers of the JobSiteState contract.
        return false;
    }
}
