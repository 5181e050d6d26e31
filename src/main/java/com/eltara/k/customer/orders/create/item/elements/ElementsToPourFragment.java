/*
 * Runs a search screen on SearchFragment with the injected ElementSearchPresenter. Each result
 * list passed to bindItems becomes a fresh ElementsToPourAdapter, which getAdapter then returns,
 * and whose rows report to that same presenter. Error states are drawn on the layout's loading
 * indicator. The indicator is looked up through a per-view cache of found views, which is emptied
 * when the view is destroyed, so a new view never gets the old one's views.
 */
package com.eltara.k.customer.orders.create.item.elements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.api.SearchFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import adapters.ListViewHolder;
import adapters.SimpleListAdapter;
import app.ralbefen.ElementsToPourAdapter;
import app.ralbefen.ElementsToRalbeFenItem;
import app.search2.SearchPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import orders.search.ElementSearchPresenter;
import orders.search.ElementSearchView;
import com.eltara.k.customer.orders.create.api.ActionRunnable;

/**
 * Elements-to-pour search of the order item (destination createNewOrderElementsToPourFragment /
 * editOrderItemElementsToPourFragment): the region's pour elements, recent ones first, searched
 * through the activity's search toolbar; a tap sets the element on the order item and closes the
 * screen (ElementSearchPresenter.bindViews). Built like the mix chooser's search screen.
 */
public final class ElementsToPourFragment
        extends SearchFragment<ElementsToRalbeFenItem, ListViewHolder<ElementsToRalbeFenItem>>
        implements ElementSearchView {

  /**
   * Filled by injection; getPresenter throws while it is still null.
   */
  @Inject
  public ElementSearchPresenter presenter;

  /**
   * Null until bindItems first runs, so getAdapter returns null before the first result list
   * arrives.
   */
  public ElementsToPourAdapter adapter;

  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  @Override
  public SearchPresenter<ElementsToRalbeFenItem> getPresenter() {
    ElementSearchPresenter elementSearchPresenter = this.presenter;
    if (elementSearchPresenter != null) {
      return elementSearchPresenter;
    }
    // Throws Kotlin's UninitializedPropertyAccessException naming the field; the throw below is
    // never reached and only ends the method for the compiler.
    Intrinsics.throwUninitializedPropertyAccessException("presenter");
    throw null;
  }

  @Override
  public SimpleListAdapter getAdapter() {
    return adapter;
  }

  @Override
  public void bindItems(List<? extends ElementsToRalbeFenItem> items) {
    // A new adapter for every list; its rows report taps to the presenter.
    this.adapter = new ElementsToPourAdapter(items, getPresenter());
  }

  @Override public void showErrorWithRetry(Function0<Unit> onRetry) {
    // With no view, findCachedView returns null and no error state is shown; the retry function
    // reaches the indicator wrapped in an ActionRunnable.
    BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) findCachedView(R.id.loadingIndicator);
    if (indicator != null) {
      indicator.showErrorState(new ActionRunnable(onRetry, 10), true);
    }
  }

  @Override public void showErrorWithCancel(final Function0<Unit> onCancel) {
    BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) findCachedView(R.id.loadingIndicator);
    if (indicator != null) {
      indicator.showErrorState(new ActionRunnable(onCancel, 11), false);
    }
  }

  @Override public void hideErrorMessage() {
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
    // Emptied after the view is torn down, so its cached views do not outlive it.
    viewCache.clear();
  }

  @Override
  public void clearCachedViews() {
    viewCache.clear();
  }

  /**
   * Checks the cache first, then the current root view, and stores only views it found, so an id
   * missing from the layout is searched again on every call. With no view at all it returns null.
   * Example: the first call for loadingIndicator runs findViewById and caches the result, and
   * later calls return that cached view until clearCachedViews or onDestroyView.
   */
  @Override
  public View findCachedView(int id) {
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

  @Override public boolean shouldShowToolbar() {
    return true;
  }
}
