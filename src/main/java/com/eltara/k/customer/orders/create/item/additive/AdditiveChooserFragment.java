/*
 * Shows a searchable list of ListItem rows through a SelectedAdditivesAdapter built around the
 * presenter, and reacts to the done button by asking the presenter's view to schedule a layout
 * refresh. Before handing new items to the superclass, showItems reads the tag of the first
 * visible row; when it matches a fixed value, it measures the first row after the update and posts
 * a FirstItemRunnable with that height 300 ms later. View lookups go through findCachedView, which
 * memoizes results in viewCache until the view is destroyed or clearCachedViews runs.
 */
package com.eltara.k.customer.orders.create.item.additive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.api.SearchFragment;

import app.annotation.IntValueAnnotation;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import adapters.ListViewHolder;
import adapters.SimpleListAdapter;

import app.solbeza.SolbezaNavigator;
import app.solbeza.SolbezaPresenter;

import app.additives.SelectedAdditivesAdapter;
import app.additives.SelectedAdditivesViewHolder;

import additive.ListItem;

import kotlin.jvm.internal.Intrinsics;


@IntValueAnnotation(R.layout.fragment_additive_chooser)
public final class AdditiveChooserFragment
        extends SearchFragment<ListItem, ListViewHolder<ListItem>>
        implements SolbezaNavigator {

  /**
   * Position of the row whose height showItems measures.
   */
  public static final int defaultIndex = 0;

  /**
   * Must be assigned before getPresenter, bindItems or onDoneClicked run, because getPresenter
   * throws while it is null.
   */
  public SolbezaPresenter presenter;

  /**
   * Stays null until bindItems runs, so getAdapter returns null before the first bind.
   */
  public SelectedAdditivesAdapter adapter;

  /**
   * Views keyed by resource id, filled lazily by findCachedView and cleared in onDestroyView so
   * views from a destroyed hierarchy are not handed out after the view is rebuilt.
   */
  public Map<Integer, View> viewCache = new LinkedHashMap<>();

  @Override
  public SimpleListAdapter getAdapter() {
    return adapter;
  }

  @Override public SolbezaPresenter getPresenter() {
    SolbezaPresenter solbezaPresenter = this.presenter;
    if (solbezaPresenter != null) {
      return solbezaPresenter;
    }
    // This call always throws, so the throw null after it is never reached and only satisfies
    // Java's requirement that the method return or throw.
    Intrinsics.throwUninitializedPropertyAccessException("presenter");
    throw null;
  }

  @Override public boolean shouldShowToolbar() {
    return true;
  }

  @Override public void showItems(List<? extends ListItem> items) {
    Intrinsics.checkNotNullParameter(items, "items");
    boolean y;
    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.searchList);
    // A missing list counts as zero children, which makes the tag check below false and skips the
    // delayed post.
    boolean hasVisibleItems = (recyclerView != null ? recyclerView.getChildCount() : 0) > 0;
    if (hasVisibleItems) {
      Object object;
      RecyclerView recyclerView1 = (RecyclerView) findCachedView(R.id.searchList);
      if (recyclerView1 == null) {
        object = null;
      } else {
        View view = recyclerView1.getChildAt(0);
        if (view == null) {
          object = null;
        } else {
          object = view.getTag();
        }
      }
      int noId = SelectedAdditivesViewHolder.NO_ID;
      // The tag is read before super.showItems because the update may replace or rebind the rows,
      // which would hide the state that was shown before.
      y = Intrinsics.areEqual(object, "qp.e");
    } else {
      y = false;
    }
    super.showItems(items);
    if (y) {
      int height;
      RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.searchList);
      if (recyclerView2 == null) {
        height = 0;
      } else {
        // Height falls back to 0 when the list or its first child is absent, so the runnable is
        // still posted with 0 in that case.
        View firstResult = recyclerView2.getChildAt(defaultIndex);
        if (firstResult == null) {
          height = 0;
        } else {
          height = firstResult.getHeight();
        }
      }

      RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.searchList);
      if (recyclerView3 == null) {
        // Without the list there is nothing to post on, so the method ends here.
        return;
      }
      // The height captured above is passed in now, and the 300 ms delay runs it after the new
      // items have had time to be laid out.
      recyclerView3.postDelayed(new FirstItemRunnable(this, height), 300L);
    }
  }

  /**
   * @param items List of items to show
   */
  @Override
  public void bindItems(List<? extends ListItem> items) {
    // A new adapter replaces the old one on each bind; getPresenter throws here if the presenter
    // has not been set.
    this.adapter = new SelectedAdditivesAdapter((List) items, getPresenter());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    viewCache.clear();
  }

  /**
   * Called through the debounced listener that the view-binding class installs on the done button.
   */
  @OnClick public final void onDoneClicked() {
    ((SearchFragment) getPresenter().view).scheduleLayoutRefresh();
  }

  @Override
  public void clearCachedViews() {
    viewCache.clear();
  }

  @Override
  public View findCachedView(int id) {
    Map<Integer, View> viewCache = this.viewCache;
    View view = viewCache.get(id);
    // On a miss the root view is searched; a view that is not found is not cached, so a later call
    // can still find it once the view exists.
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
}
