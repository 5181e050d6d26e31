/*
 * Runs the catalog search on SearchFragment, returning the injected CatalogMixChooserPresenter as
 * the search presenter. Each result list becomes a new SearchResultAdapter bound to that
 * presenter, and errors go to the layout's loading indicator, found through a per-view cache of
 * looked-up views. The filter action lives in the options menu. Its title may be set before or
 * after the menu exists: setFilterTitle stores it, onCreateOptionsMenu applies the stored value,
 * and onDestroyOptionsMenu drops only the menu item.
 */
package com.eltara.k.customer.orders.create.item.mix.chooser;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.api.ActionRunnable;
import com.eltara.k.customer.orders.create.api.SearchFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.SimpleListAdapter;
import app.catalog.mix.CatalogMixChooserPresenter;
import app.search2.SearchPresenter;
import app.search3.SearchResultAdapter;

/**
 * The general mix catalog (mixChooserGraph's catalogMixChooserFragment, opened from the mix
 * chooser's "general mix catalog" row): a search over the catalog's products for the job site.
 * CatalogMixChooserPresenter does the work; picking a product closes the whole mix chooser graph.
 * The filter action opens the filter overview (filterOverviewFragment); the search runs with the
 * filters chosen there.
 */
public final class CatalogMixChooserFragment extends SearchFragment<Entry, ListViewHolder<Entry>> {

    // Injected
    public CatalogMixChooserPresenter presenter;

    /**
     * Null until bindItems first runs, so getAdapter can return null before any results.
     */
    public SearchResultAdapter adapter;

    /**
     * The filter action whose title shows the number of filters set; null while the screen has
     * no such action.
     */
    public MenuItem filterMenuItem;

    /**
     * The filter action's last title, kept for a menu created after it was set.
     */
    public CharSequence filterTitle;

    /**
     * Views found by id in the current view, keyed by id; emptied by onDestroyView and
     * clearCachedViews so a new view is searched afresh.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public SearchPresenter getPresenter() {
        CatalogMixChooserPresenter catalogPresenter = this.presenter;
        if (catalogPresenter != null) {
            return catalogPresenter;
        }
        // Throws Kotlin's UninitializedPropertyAccessException when injection has not happened;
        // the throw below only ends the method for the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public SimpleListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void bindItems(List<? extends Entry> items) {
        // The cast holds because getPresenter only returns the injected
        // CatalogMixChooserPresenter, so the adapter's rows report picks straight to it.
        this.adapter = new SearchResultAdapter(items, (CatalogMixChooserPresenter) getPresenter());
    }

    @Override
    public void showErrorWithRetry(Function0<Unit> onRetry) {
        // Nothing is shown once the view is gone, as findCachedView then returns null.
        BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) findCachedView(R.id.loadingIndicator);
        if (indicator != null) {
            indicator.showErrorState(new ActionRunnable(onRetry, 10), true);
        }
    }

    @Override
    public void showErrorWithCancel(Function0<Unit> onCancel) {
        BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) findCachedView(R.id.loadingIndicator);
        if (indicator != null) {
            indicator.showErrorState(new ActionRunnable(onCancel, 11), false);
        }
    }

    @Override
    public void hideErrorMessage() {
        BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) findCachedView(R.id.loadingIndicator);
        if (indicator != null) {
            indicator.showRetryOption();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_simple_search_with_loading, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void clearCachedViews() {
        viewCache.clear();
    }

    @Override
    public View findCachedView(int id) {
        // Cache first, then findViewById on the current root. Only found views are stored, and
        // with no root view the result is null.
        View view = viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                }
            }
        }
        return view;
    }

    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    /**
     * The filter action's title (the number of filters set).
     */
    public void setFilterTitle(CharSequence title) {
        // Stored first so that a menu created later still gets it. Example: a title set while
        // filterMenuItem is null waits here and is applied by onCreateOptionsMenu.
        filterTitle = title;
        if (filterMenuItem != null) {
            filterMenuItem.setTitle(title);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_mix_catalog, menu);
        filterMenuItem = menu.findItem(R.id.actionFilter);
        // Reapplies the last title from setFilterTitle; with none set, the menu's own title stays.
        if (filterTitle != null) {
            filterMenuItem.setTitle(filterTitle);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.actionFilter) {
            // The action leaves from this destination, so it has to be one defined for
            // catalogMixChooserFragment in the graph; returning true marks the tap handled.
            NavHostFragment.findNavController(this).navigate(R.id.action_catalogMixChooserFragment_to_filterOverviewFragment);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
        // Cleared so setFilterTitle does not write into an item of a destroyed menu; the title
        // itself stays in filterTitle for the next menu.
        filterMenuItem = null;
    }
}
