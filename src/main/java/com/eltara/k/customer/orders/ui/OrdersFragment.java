/*
 * Base screen for an order list: concrete subclasses supply the presenter, and this class renders
 * the presenter's paged rows into a RecyclerView. When a submitted list holds an expanded order,
 * it starts the new-order overlay's animation, scrolls to the first expanded row, and hands that
 * position to ScrollRestoreTask when submitting. The overlay view is created lazily inside the
 * activity's navigation content container, and onDestroyView removes it again. Views are found
 * through an id-to-view cache that is emptied after the view is destroyed. Statistics are
 * refreshed in onResume unless the last successful load is under ten minutes old.
 */
package com.eltara.k.customer.orders.ui;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.activity.BaseActivity;

import adapters.ViewBinder;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.ui.calendar.VelbeZoFragment;
import com.eltara.k.customer.orders.ui.list.OrderListAdapter;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import signin.coroutines.ActionRunnable;

import network.SuccessResult;
import network.ViewState;

import app.order.list.ExpandableOrderItem;
import app.order.list.OrderListRow;

import app.orders.ui.NewOrderOverlayView;
import app.orders.ui.OrdersFragmentView;
import app.orders.ui.OrdersListContract;
import app.orders.ui.OrdersPresenter;
import app.orders.ui.ScrollRestoreTask;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import ui.feedback.SnackbarHelper;

import statistics.ResponseTimeStats;

public abstract class OrdersFragment extends BaseFragment implements OrdersFragmentView {
    public static final int $stable;
    public Lazy<SnackbarHelper> snackbarUtils;
    /**
     * The three adapters are set from outside this class. onDestroyView nulls them, so code that
     * runs after that finds a null orderListAdapter.
     */
    public CommonBindingListAdapter<ViewBinder<app.order.list.OrderListRow>> bindingAdapter;
    public OrderListAdapter orderListAdapter;
    public CommonBindingListAdapter<ViewBinder<app.order.list.OrderListRow>> overlayAdapter;
    /**
     * Maps a layout id to its resolved View. It is valid only for the current view hierarchy.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    static {
        $stable = 0;
    }

    /**
     * Throws from the null check if called when the fragment has no view.
     */
    public LifecycleOwner requireViewLifecycleOwner() {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        return viewLifecycleOwner;
    }

    /**
     * Reports, through action, the date of the row near the top of the list. When the RecyclerView
     * or a LinearLayoutManager is missing, the action gets null at once. Otherwise
     * ScrollToVisibleItem delivers the result, either now or after layout.
     */
    public void onFirstVisibleItem(Function1<? super LocalDate, Unit> action) {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.orderListRecyclerView);
        RecyclerView.LayoutManager layoutManager;
        if (recyclerView == null) {
            layoutManager = null;
        } else {
            layoutManager = recyclerView.getLayoutManager();
        }
        LinearLayoutManager linearLayoutManager;
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else {
            linearLayoutManager = null;
        }
        ScrollToVisibleItem scrollToVisibleItem;
        if (linearLayoutManager == null) {
            scrollToVisibleItem = null;
        } else {
            scrollToVisibleItem = new ScrollToVisibleItem(this, linearLayoutManager, action);
            // Children do not exist before layout, so an unlaid list defers the work with post to
            // the RecyclerView's message queue.
            if (((RecyclerView) _$_findCachedViewById(R.id.orderListRecyclerView)).isLaidOut()) {
                scrollToVisibleItem.invoke();
            } else {
                ((RecyclerView) _$_findCachedViewById(R.id.orderListRecyclerView)).post(new ActionRunnable(scrollToVisibleItem, 16));
            }
        }
        // This branch runs only when no ScrollToVisibleItem was created, so the action is never
        // called twice.
        if (scrollToVisibleItem == null) {
            action.invoke(null);
        }
    }

    /**
     * Returns the overlay from the activity's navigation_base_content container. If none exists
     * yet, it creates one that fills the container and adds it there, so repeated calls reuse the
     * same view. It returns null when there is no activity or no such container.
     */
    public final NewOrderOverlayView getNewOrderOverlay() {
        Activity activity = getActivity();
        NewOrderOverlayView newOrderOverlayView = null;
        if (activity != null) {
            ViewGroup view = (ViewGroup) activity.findViewById(R.id.navigation_base_content);
            if (view != null) {
                newOrderOverlayView = (NewOrderOverlayView) view.findViewById(R.id.newOrderOverlay);
                if (newOrderOverlayView == null) {
                    Object companion = NewOrderOverlayView.victimProperties;
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    newOrderOverlayView = new NewOrderOverlayView(context, null, 0, 6);
                    newOrderOverlayView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    view.addView(newOrderOverlayView);
                }
            }
        }
        return newOrderOverlayView;
    }

    public void hideOpenOtherScreenButton() {
        View openOtherScreen = (TextView) _$_findCachedViewById(R.id.openOtherScreen);
        if (openOtherScreen != null) {
            openOtherScreen.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the title resource to the new VelbeZoFragment as an Integer under the key
     * "TOOLBAR_TITLE".
     */
    public void openCalendar(int titleRes) {
        VelbeZoFragment velbeZoFragment = new VelbeZoFragment();
        Pair[] pairs = new Pair[1];
        Integer title = titleRes;
        pairs[0] = new Pair<>("TOOLBAR_TITLE", title);
        velbeZoFragment.setArguments(BundleKt.bundleOf(pairs));

        FragmentActivity mActivity = getActivity();
        BaseActivity navigationController = mActivity instanceof BaseActivity ? (BaseActivity) mActivity : null;

        // An activity that is not a BaseActivity leaves the calendar unopened, with no error.
        if (navigationController != null) {
            navigationController.replaceFragment(velbeZoFragment, true, R.anim.slide_in_up_complete, R.anim.fade_out, R.anim.fade_in,
                    R.anim.slide_out_bottom_complete);
        }
    }

    /**
     * Layout managers that are not LinearLayoutManager are ignored, and the call then does
     * nothing.
     */
    public final void scrollToPositionWithOffset(RecyclerView recyclerView, int position, int offset) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPositionWithOffset(position, offset);
        }
    }

    public void stopRefreshing() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipeContainer);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * reset is optional, but the retry option, the hidden loading text and the status text are
     * applied on every call whenever the indicator exists.
     */
    public void updateLoadingIndicator(int textRes, boolean reset) {
        BackgroundLoadingIndicator defaultLoadingIndicator = (BackgroundLoadingIndicator) _$_findCachedViewById(R.id.orderListLoadingIndicator);
        if (defaultLoadingIndicator != null) {
            if (reset) {
                defaultLoadingIndicator.reset();
            }
            defaultLoadingIndicator.showRetryOption();
            defaultLoadingIndicator.hideLoadingText();
            defaultLoadingIndicator.showStatusText(textRes);
        }
    }

    public void showSnackbar(String text, int duration) {
        Intrinsics.checkNotNullParameter(text, "text");
        Lazy<SnackbarHelper> snackbarUtils = this.snackbarUtils;
        // snackbarUtils must be set before the first call, or UninitializedPropertyAccessException
        // is thrown.
        if (snackbarUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarUtils");
            throw null;
        }
        Object helper = snackbarUtils.get();
        Intrinsics.checkNotNullExpressionValue(helper, "snackbarUtils.get()");
        SnackbarHelper.showSnackbarDefaults$default((SnackbarHelper) helper, getView(), text, null, false, duration, null, 44);
    }

    /**
     * Does nothing once onDestroyView has nulled the adapter. A null list is submitted straight
     * away, which lets the adapter drop its current list.
     */
    public void updateOrders(PagedList<OrderListRow> orderItems) {
        OrderListAdapter orderListAdapter = this.orderListAdapter;
        if (orderListAdapter != null) {
            if (orderItems == null) {
                orderListAdapter.submitList(orderItems, null);
                return;
            }

            // Stops at the first ExpandableOrderItem whose isExpanded is true. Rows of other types
            // are skipped.
            boolean hasExpandedOrder = false;
            if (!orderItems.isEmpty()) {
                Iterator<OrderListRow> iterator = orderItems.iterator();
                while (iterator.hasNext()) {
                    OrderListRow orderListItem = iterator.next();
                    ExpandableOrderItem expandableOrderItem = orderListItem instanceof ExpandableOrderItem ? (ExpandableOrderItem) orderListItem : null;

                    if (expandableOrderItem != null && expandableOrderItem.isExpanded()) {
                        hasExpandedOrder = true;
                        break;
                    }
                }
            }

            // The overlay may be created here as a side effect of getNewOrderOverlay.
            if (hasExpandedOrder) {
                NewOrderOverlayView newOrderOverlay = getNewOrderOverlay();
                if (newOrderOverlay != null) {
                    newOrderOverlay.onAddAnimationStarted();
                }
            }

            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.orderListRecyclerView);
            if (recyclerView != null) {
                // Collect the indexes of expanded items
                IntRange indices = RangesKt.until(0, orderItems.size());
                ArrayList destination = new ArrayList<>();
                Iterator iterator = indices.iterator();
                while (iterator.hasNext()) {
                    Object index = ((IntIterator) iterator).next();
                    OrderListRow item = orderItems.get(((Number) index).intValue());
                    if (item instanceof ExpandableOrderItem && ((ExpandableOrderItem) item).isExpanded()) {
                        destination.add(index);
                    }
                }

                // An empty index list becomes null, so exactly one of the two submit branches
                // below runs.
                if (destination.isEmpty()) {
                    destination = null;
                }

                if (destination != null) {
                    int listItemToScrollTo = 0;
                    Integer first = (Integer) CollectionsKt.firstOrNull(destination);
                    if (first != null) {
                        listItemToScrollTo = first;
                    }
                    // The offset is 100 dp converted to pixels. For example, a density of 2.75
                    // gives (int) 275.0 = 275 px.
                    int dimension = (int) (getResources().getDisplayMetrics().density * 100);
                    int maxIndex = orderListAdapter.getItemCount() - 1;
                    // The adapter still holds the old list here, so the target is clamped to its
                    // last index. For example, with 4 old items and the first expanded row at 6,
                    // the scroll goes to 3 while ScrollRestoreTask receives 6.
                    scrollToPositionWithOffset(recyclerView, listItemToScrollTo <= maxIndex ? listItemToScrollTo : maxIndex, dimension);
                    orderListAdapter.submitList(orderItems, new ScrollRestoreTask(this, recyclerView, listItemToScrollTo, dimension));
                }

                if (destination == null) {
                    orderListAdapter.submitList(orderItems, null);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call the fragment's menu items, such as the calendar item, are not shown.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        // The presenter's screen is cast back to OrdersFragment, and its adapters are released so
        // they no longer point at the views being destroyed.
        OrdersFragment screenView = (OrdersFragment) ((OrdersPresenter) getPresenter()).screen;
        screenView.bindingAdapter = null;
        screenView.orderListAdapter = null;
        screenView.overlayAdapter = null;

        // The overlay lives in the activity's container rather than this fragment's view, so it
        // must be removed by hand. Otherwise it would remain after the screen is gone.
        Activity activity = screenView.getActivity();
        if (activity != null) {
            ViewGroup viewGroup = (ViewGroup) activity.findViewById(R.id.navigation_base_content);
            if (viewGroup != null) {
                View view = viewGroup.findViewById(R.id.newOrderOverlay);
                if (view != null) {
                    viewGroup.removeView(view);
                }
            }
        }

        // The cache is cleared after super.onDestroyView, so it cannot be consulted on the next
        // onCreateView.
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Selecting the calendar item calls the presenter's onListRefresh and consumes the event.
        // Any other item goes to the superclass.
        if (menuItem.getItemId() == R.id.calendar) {
            getPresenter().onListRefresh();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        OrdersPresenter presenter = (OrdersPresenter) getPresenter();
        ViewState<ResponseTimeStats> state = (ViewState) presenter.viewModel.observeMessages().getValue();
        // Skip reloading while the loaded data is less than ten minutes old
        if (state instanceof SuccessResult) {
            LocalDateTime loadedAt = ((SuccessResult) state).timestamp;
            LocalDateTime now = LocalDateTime.now();
            // For example, data loaded 7 minutes ago compares at or after now minus 10 minutes, so
            // this returns early. Data loaded 12 minutes ago falls through to the refresh.
            if (loadedAt.compareTo(now.minusMinutes(10L)) >= 0) {
                return;
            }
        }
        presenter.viewModel.refreshStatistics();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FrameLayout backgroundLoadingIndicator = (BackgroundLoadingIndicator) _$_findCachedViewById(R.id.orderListLoadingIndicator);
        if (backgroundLoadingIndicator != null) {
            LayoutTransition layoutTransition = backgroundLoadingIndicator.getLayoutTransition();
            if (layoutTransition != null) {
                // Type 4 is LayoutTransition.CHANGING, so child changes inside the indicator do
                // not animate the indicator's own bounds.
                layoutTransition.disableTransitionType(4);
            }
        }
        // Every new view starts with the loading state hidden, until the presenter shows it again.
        getPresenter().hideLoading();
    }

    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    /**
     * Misses are not cached, so an id absent from the layout is searched on every call. Before a
     * view exists, the method returns null.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = _$_findViewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public abstract Intent createIntent();

    /**
     * The screen's own cached view lookup (the current and archive fragments keep the cache).
     */
    public abstract View findCachedView(int id);

    /**
     * onDestroyView and onResume cast the result to OrdersPresenter, so any other implementation
     * throws ClassCastException there.
     */
    public abstract OrdersListContract getPresenter();
}
