/*
 * Provides a reusable search screen that a presenter drives through the SearchScreen callbacks: it
 * shows or hides the result list, the empty-state text and the loading indicator, and installs the
 * adapter a subclass supplies. Views are found by id through findCachedView, whose map is emptied
 * in onDestroyView so that lookups after the view is rebuilt reach the new hierarchy. The
 * presenter from getPresenter is started in onViewStateRestored with the restored bundle and
 * writes its state in onSaveInstanceState. The search menu action is forwarded to it. Subclasses
 * supply the adapter, the presenter, the toolbar flag and bindItems, and replaceItems calls
 * bindItems before it reads the adapter.
 */
package com.eltara.k.customer.orders.create.api;


import android.animation.LayoutTransition;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;

import app.annotation.IntValueAnnotation;
import app.order.create.CreateOrderPresenter;
import app.search2.SearchPresenter;
import app.search2.SearchScreen;
import adapters.Entry;
import adapters.ListViewHolder;
import adapters.SimpleListAdapter;
import adapters.StickyHeaderDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * T is the list entry type and V the view holder bound to it, matching the SimpleListAdapter that
 * getAdapter returns.
 */
@IntValueAnnotation(R.layout.fragment_simple_search_with_loading)
public abstract class SearchFragment<T extends Entry, V extends ListViewHolder<T>> extends BaseFragment implements SearchScreen<T> {

    /**
     * Id-to-view cache used by findCachedView; it only ever holds views of the current view
     * hierarchy and is cleared when that view is destroyed.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap();


    /**
     * Must be assigned before clearSearch or hideSoftKeyboard runs; both throw
     * UninitializedPropertyAccessException while it is null.
     */
    public CreateOrderPresenter toolbarAnimationHelper;

    /**
     * Returns the view's lifecycle rather than the fragment's, so observers registered through it
     * stop when the view is destroyed even if the fragment instance lives on;
     * getViewLifecycleOwner throws IllegalStateException when called while no view exists.
     */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        return viewLifecycleOwner;
    }

    /**
     * Called by replaceItems before the adapter is read, so a subclass can fill or rebuild the
     * adapter that getAdapter then returns.
     */
    public abstract void bindItems(List<? extends T> list);

    @Override
    public void clearSearch() {
        CreateOrderPresenter createOrderPresenter = this.toolbarAnimationHelper;
        if (createOrderPresenter != null) {
            createOrderPresenter.observeOrderState(shouldShowToolbar());
        } else {
            // The helper call throws, so the throw null after it only satisfies flow analysis and
            // never runs.
            Intrinsics.throwUninitializedPropertyAccessException("toolbarAnimationHelper");
            throw null;
        }
    }

    @Override
    public void clearCachedViews() {
        this._$_findViewCache.clear();
    }

    /**
     * Returns the cached view for an id, or else looks it up in the current root view and caches a
     * hit. It returns null when no view exists yet or the id is absent, and such misses are not
     * cached, so a call made after the view is created retries the lookup.
     */
    public View findCachedView(int i) {
        Map<Integer, View> map = this._$_findViewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void hideEmptyState() {
        TextView textView = (TextView) findCachedView(R.id.searchEmpty);
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideList() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.searchList);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideErrorMessage() {
        BackgroundLoadingIndicator backgroundLoadingIndicator = (BackgroundLoadingIndicator) findCachedView(R.id.loadingIndicator);
        if (backgroundLoadingIndicator != null) {
            backgroundLoadingIndicator.showRetryOption();
        }
    }

    @Override
    public void showList() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.searchList);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSoftKeyboard() {
        CreateOrderPresenter createOrderPresenter = this.toolbarAnimationHelper;
        if (createOrderPresenter != null) {
            createOrderPresenter.dismissCalendar();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarAnimationHelper");
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be invoked
        // for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");
        // Clearing first removes items that the host or other fragments already added, so only the
        // search menu remains.
        menu.clear();
        menuInflater.inflate(R.menu.menu_search, menu);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared once the view is gone; otherwise findCachedView would return views
        // of the destroyed hierarchy after the view is recreated.
        clearCachedViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Returning false for other items leaves them to the activity or other fragments.
        if (menuItem.getItemId() != R.id.action_search) {
            return false;
        }
        getPresenter().onOpenSearchClicked();
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        // The presenter writes its state into the bundle before the superclass saves the rest.
        getPresenter().onSaveInstanceState(bundle);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Enabling CHANGING also animates bound changes of children that are not themselves added
        // or removed; nothing happens if the layout has no LayoutTransition set.
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.baseLayout);
        if (constraintLayout != null) {
            LayoutTransition layoutTransition = constraintLayout.getLayoutTransition();
            if (layoutTransition != null) {
                layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
            }
        }
    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        // The bundle is null on a first creation and holds what onSaveInstanceState wrote after
        // recreation, so the presenter starts only once view state is available.
        getPresenter().onCreate(bundle);
    }

    @Override
    public void prepareView() {
        // Only a vertical LinearLayoutManager is set here; the adapter is attached later in
        // replaceItems.
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.searchList);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    @Override
    public void replaceItems(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        // bindItems runs first so that getAdapter reflects the new items. When the adapter is
        // non-null, a sticky-header decoration is added each time this runs. setAdapter is called
        // even with a null adapter, which detaches any previous one.
        bindItems(list);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.searchList);
        if (recyclerView != null) {
            SimpleListAdapter simpleListAdapter = getAdapter();
            if (simpleListAdapter != null) {
                RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.searchList);
                if (recyclerView2 != null) {
                    recyclerView2.addItemDecoration(new StickyHeaderDecoration<>(simpleListAdapter, null, 2));
                }
            }
            recyclerView.setAdapter(simpleListAdapter);
        }
    }

    /**
     * Posts a SearchCloseRunnable with a 50 ms delay on the fragment's root view; nothing is
     * posted while no view exists.
     */
    public void scheduleLayoutRefresh() {
        if (getView() == null) {
            return;
        }
        View view = getView();
        if (view != null) {
            view.postDelayed(new SearchCloseRunnable(this), 50L);
        }
    }

    @Override
    public void showEmptyState(boolean searchTextEmpty) {
        TextView textView = (TextView) findCachedView(R.id.searchEmpty);
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showItems(List<? extends T> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        SimpleListAdapter<T, V> simpleListAdapter = getAdapter();
        if (simpleListAdapter != null) {
            simpleListAdapter.updateList(list);
        }
    }

    @Override
    public void clearLoadingIndicator() {
        // Resets the indicator and then hides its progress bar; each step is skipped when the view
        // is absent.
        BackgroundLoadingIndicator backgroundLoadingIndicator = (BackgroundLoadingIndicator) findCachedView(R.id.loadingIndicator);
        if (backgroundLoadingIndicator != null) {
            backgroundLoadingIndicator.reset();
        }
        BackgroundLoadingIndicator backgroundLoadingIndicator2 = (BackgroundLoadingIndicator) findCachedView(R.id.loadingIndicator);
        if (backgroundLoadingIndicator2 != null) {
            backgroundLoadingIndicator2.hideProgressBar();
        }
    }

    @Override
    public void showErrorWithCancel(Function0<Unit> function0) {
        // The callback is wrapped in an ActionRunnable; this cancel variant passes false as the
        // second argument of showErrorState, and the retry variant below passes true.
        BackgroundLoadingIndicator backgroundLoadingIndicator = (BackgroundLoadingIndicator) findCachedView(R.id.loadingIndicator);
        if (backgroundLoadingIndicator != null) {
            backgroundLoadingIndicator.showErrorState(new ActionRunnable(function0, 9), false);
        }
    }

    @Override
    public void showErrorWithRetry(Function0<Unit> function0) {
        BackgroundLoadingIndicator backgroundLoadingIndicator = (BackgroundLoadingIndicator) findCachedView(R.id.loadingIndicator);
        if (backgroundLoadingIndicator != null) {
            backgroundLoadingIndicator.showErrorState(new ActionRunnable(function0, 8), true);
        }
    }

    /**
     * May return null; both replaceItems and showItems check for that.
     */
    public abstract SimpleListAdapter<T, V> getAdapter();

    public abstract SearchPresenter<T> getPresenter();

    /**
     * Read by clearSearch and passed to the helper's observeOrderState.
     */
    public abstract boolean shouldShowToolbar();


    public static final int DEFAULT_INT = 0;
}
