/*
 * Saves how far the order summary list is scrolled by storing its first visible item position in
 * the presenter's summary repository. ItemsCollector reads that value back when it next attaches
 * an adapter. The list is read from the fragment's root view, and only a LinearLayoutManager can
 * report the position.
 */
package app.order.summary;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentCreateOrderSummaryBinding;

import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

public final class ScrollPositionSaver extends Lambda implements Function0 {
  public ScrollPositionSaver(CreateOrderSummaryPresenter presenter) {
    super(0);
    this.presenter = presenter;
  }

  @Override
  public Object invoke() {
    CreateOrderSummaryPresenter presenter = this.presenter;
    CreateOrderSummaryView repository = presenter.summaryRepository;
    CreateOrderSummaryFragment fragment = (CreateOrderSummaryFragment)presenter.view;
    FragmentViewBindingDelegate binding = fragment.binding;
    KProperty[] properties = CreateOrderSummaryFragment.propertyReferences;
    // This runs in the view's ON_DESTROY, after the binding delegate may have dropped its binding,
    // so the list is taken from the view itself (the layout's root is the list).
    RecyclerView.LayoutManager layoutManager = ((RecyclerView) fragment.requireView()).getLayoutManager();
    LinearLayoutManager manager;
    // Any other kind of layout manager, or none at all, saves 0, so the list reopens at the top.
    if (layoutManager instanceof LinearLayoutManager) {
      manager = (LinearLayoutManager)layoutManager;
    } else {
      manager = null;
    }

    int i = 0;
    if (manager != null) {
      // An empty list gives RecyclerView.NO_POSITION (-1), which is stored as it is.
      i = manager.findFirstVisibleItemPosition();
    }

    repository.setScrollPosition(i);
    return Unit.INSTANCE;
  }

  public final CreateOrderSummaryPresenter presenter;
}
