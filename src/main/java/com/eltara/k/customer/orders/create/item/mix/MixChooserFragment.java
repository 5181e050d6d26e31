/*
 * Search list fragment for Entry items whose layout includes a BackgroundLoadingIndicator.
 * bindItems builds a SearchResultAdapter on the presenter, while the error methods wrap the
 * presenter's Kotlin callbacks in ActionRunnable and hand them to the indicator. Each indicator
 * call is skipped when the indicator cannot be found, for example before the view exists or after
 * it is destroyed. Views are found through findCachedView, which fills viewCache lazily and is
 * cleared with the view.
 */
package com.eltara.k.customer.orders.create.item.mix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.api.SearchFragment;

import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.search2.SearchPresenter;

import adapters.Entry;
import adapters.ListViewHolder;
import adapters.SimpleListAdapter;

import app.search3.MixChooserScreen;
import app.search3.MixChooserPresenterContract;
import app.search3.SearchResultAdapter;

import com.eltara.k.customer.orders.create.api.ActionRunnable;

public final class MixChooserFragment
        extends SearchFragment<Entry, ListViewHolder<Entry>>
        implements MixChooserScreen {

  public static final int defaultIndex = 0;

  /**
   * Must be set before getPresenter or bindItems; both throw while it is null.
   */
  public MixChooserPresenterContract presenter;

  /**
   * Null until bindItems runs, which getAdapter returns as is.
   */
  public SearchResultAdapter adapter;

  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  @Override
  public SearchPresenter getPresenter() {
    MixChooserPresenterContract mixChooserViewV2 = this.presenter;
    if (mixChooserViewV2 != null) {
      return mixChooserViewV2;
    }
    // Always throws, so the following throw null is never reached.
    Intrinsics.throwUninitializedPropertyAccessException("presenter");
    throw null;
  }

  @Override
  public SimpleListAdapter getAdapter() {
    return adapter;
  }

  @Override
  public void bindItems(List<? extends Entry> items) {
    MixChooserPresenterContract mixChooserViewV2 = this.presenter;
    if (mixChooserViewV2 != null) {
      // The adapter gets the presenter itself so row interactions reach it; each bind replaces the
      // previous adapter.
      this.adapter = new SearchResultAdapter(items, mixChooserViewV2);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }
  }

  @Override public void showErrorWithRetry(Function0<Unit> onRetry) {
    BackgroundLoadingIndicator indicator = (BackgroundLoadingIndicator) findCachedView(R.id.loadingIndicator);
    if (indicator != null) {
      // The retry variant passes true as the second argument where showErrorWithCancel passes
      // false, and the two use different ActionRunnable codes around the callback.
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
      // Only acts when the indicator is present in the current view.
      indicator.showRetryOption();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToRoot is false because the fragment manager attaches the returned view to the
    // container itself.
    View inflate = inflater.inflate(R.layout.fragment_simple_search_with_loading, container, false);
    return inflate;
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
    Map<Integer, View> viewCache = this.viewCache;
    View view = viewCache.get(id);
    // A lookup that finds nothing is not cached, so it is retried on the next call.
    if (view == null) {
      View rootView = getView();
      if (rootView != null) {
        view = rootView.findViewById(id);
        if (view != null) {
          viewCache.put(id, view);
          return view;
        }
      }
      view = null;
    }
    return view;
  }

  @Override public boolean shouldShowToolbar() {
    return true;
  }
}
