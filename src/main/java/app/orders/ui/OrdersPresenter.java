/*
 * Presenter for the orders list screen. hideLoading wires the screen: the new-order button, pull
 * to refresh, and a ConcatAdapter of top loading row, orders and bottom loading row. It also binds
 * the LiveData observers, the write-access footer and the shared NewOrderOverlayView.
 * handleLoadState then fills or clears the top or bottom loading row and toggles pull to refresh,
 * bindViews routes row taps, and onRefresh flags a refresh on the view model. Every screen access
 * casts screen to OrdersFragment, so the screen passed in must be one.
 */
package app.orders.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.BindingDelegate;
import adapters.StickyHeaderDecoration;
import api.dto.UserPermission;
import app.activity.BaseActivity;
import app.activity.StringProvider;
import analytics.AnalyticsTracker;
import app.datetime.DateFormatter;
import app.injection.AppInitializer;
import app.jobsite.User;
import app.order.list.OrderItemListItem;
import app.order.list.OrderListItem;
import app.order.list.OrderListRow;
import app.order.list.OrderListLoadingItem;
import app.order.list.OrderOverviewDateHeader;
import app.spotlight.OrderListSpotlightHolder;
import app.ssd.CollectionUtilsKt;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import app.user.UserRepository;
import app.util2.AppLogger;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.lists.CommonBindingListAdapter;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.details.ui.OrderDetailsActivity;
import com.eltara.k.customer.orders.ui.OrdersFragment;
import com.eltara.k.customer.orders.ui.list.OrderListAdapter;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import network.ErrorState;
import network.LoadingState;
import network.NetworkStateMonitor;
import network.SuccessResult;
import network.ViewState;

import java.util.List;
import java.util.Objects;
import java.util.Set;

public abstract class OrdersPresenter implements OrdersListContract {
    public final DateFormatter dayListHeaderFormatter;
    public final AppInitializer dateUtils;
    public final AnalyticsTracker orderUiMapper;
    public final UserRepository session;
    public final StringProvider analytics;
    public final NetworkStateMonitor connectivity;
    /**
     * Declared as the interface but cast to OrdersFragment at every use, so any other
     * implementation fails with ClassCastException.
     */
    public final OrdersFragmentView screen;
    public final ZoneId zoneProvider;
    public final OrdersView viewModel;

    public OrdersPresenter(OrdersFragmentView screen, OrdersView viewModel, UserRepository session, NetworkStateMonitor connectivity,
                           StringProvider analytics, ZoneId zoneProvider, DateFormatter dayListHeaderFormatter,
                           AppInitializer dateUtils, AnalyticsTracker orderUiMapper) {
        this.screen = screen;
        this.viewModel = viewModel;
        this.session = session;
        this.connectivity = connectivity;
        this.analytics = analytics;
        this.zoneProvider = zoneProvider;
        this.dayListHeaderFormatter = dayListHeaderFormatter;
        this.dateUtils = dateUtils;
        this.orderUiMapper = orderUiMapper;
    }

    @Override
    public void onRefresh() {
        AppLogger.debug("UI", "onRefresh called from SwipeRefreshLayout");
        this.viewModel.setRefreshing(true);
    }

    @Override
    public void bindViews(OrderListRow item, View[] sharedTransitionViews) {
        // The item must be an OrderListRow. Any other type fails here with ClassCastException,
        // and null fails on the next line.
        OrderListRow orderItem2 = (OrderListRow) item;
        Intrinsics.checkNotNullParameter(orderItem2, "item");
        Intrinsics.checkNotNullParameter(sharedTransitionViews, "sharedTransitionViews");
        BaseActivity baseActivity = null;
        // A cancelled order that is not selected only shows an error for its id; otherwise the
        // order opens on its messages tab.
        if (orderItem2 instanceof OrderListItem) {
            OrderListItem orderItem = (OrderListItem) orderItem2;
            if (orderItem.isCancelled && !orderItem.isSelected) {
                this.viewModel.showError(orderItem.orderId);
            } else {
                String orderId = orderItem.orderId;
                AppLogger.debug("UI", "Open messages tab");
                // onOrderOpened runs before the context check, so it is reported even when the
                // fragment is detached, has no context and nothing opens.
                this.viewModel.onOrderOpened();
                Fragment fragment = (OrdersFragment) this.screen;
                Objects.requireNonNull(fragment);
                Intrinsics.checkNotNullParameter(orderId, "orderId");
                Context context = fragment.getContext();
                if (context != null) {
                    Intent intent = OrderDetailsActivity.createMessagesIntent(context, orderId);
                    FragmentActivity activity = fragment.getActivity();
                    // Only a BaseActivity host can start the transition. With any other host, or
                    // none, the intent is built but never started.
                    if (activity instanceof BaseActivity) {
                        baseActivity = (BaseActivity) activity;
                    }
                    if (baseActivity != null) {
                        baseActivity.startActivityWithTransition(intent);
                    }
                }
            }
        } else if (orderItem2 instanceof OrderItemListItem) {
            // Uses the same cancelled rule as above, but opens the details screen for the order
            // and this line item's id together.
            OrderItemListItem orderItem3 = (OrderItemListItem) orderItem2;
            if (orderItem3.isCancelled && !orderItem3.isSelected) {
                this.viewModel.showError(orderItem3.orderId);
            } else {
                String orderId = orderItem3.orderId;
                String orderReference = orderItem3.orderItem.id;
                AppLogger.debug("UI", "Open order details");
                this.viewModel.onOrderOpened();
                Fragment fragment = (OrdersFragment) this.screen;
                Objects.requireNonNull(fragment);
                Intrinsics.checkNotNullParameter(orderId, "orderId");
                Context context = fragment.getContext();
                if (context != null) {
                    Intent intent = OrderDetailsActivity.createIntent(context, orderId, orderReference);
                    FragmentActivity activity = fragment.getActivity();
                    if (activity instanceof BaseActivity) {
                        baseActivity = (BaseActivity) activity;
                    }
                    if (baseActivity != null) {
                        baseActivity.startActivityWithTransition(intent);
                    }
                }
            }
        } else if (orderItem2 instanceof OrderListLoadingItem) {
            // A tapped loading row calls onOrdersLoaded when it is the top row and
            // showCreateButton when it is the bottom row.
            if (((OrderListLoadingItem) orderItem2).isTop) {
                this.viewModel.onOrdersLoaded();
            } else {
                this.viewModel.showCreateButton();
            }
        }
    }

    @Override
    public void hideLoading() {
        OrdersFragment fragment = (OrdersFragment) this.screen;
        Button newOrderButton = (Button) fragment.findCachedView(R.id.newOrderButton);
        if (newOrderButton != null) {
            ExtensionKt.setOnClick(newOrderButton, new CreateOrderAction(fragment));
        }

        SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) fragment.findCachedView(R.id.swipeContainer);
        if (swipeContainer != null) {
            // The refresh listener is the fragment's presenter, so pulls reach that presenter's
            // onRefresh.
            swipeContainer.setOnRefreshListener(fragment.getPresenter());
        }

        OrdersFragment ordersFragment = (OrdersFragment) this.screen;
        RecyclerView orderListRecyclerView = (RecyclerView) ordersFragment.findCachedView(R.id.orderListRecyclerView);
        if (orderListRecyclerView != null) {
            // Both loading adapters start empty and know only the loading-row delegate, which is
            // reused for the bottom one. handleLoadState later puts a single row in them or
            // empties them.
            EmptyList emptyList = EmptyList.INSTANCE;

            OrdersListContract presenter = ordersFragment.getPresenter();
            LifecycleOwner viewLifecycleOwner = ordersFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            BindingDelegate[] topDelegates = new BindingDelegate[1];
            OrderListLoadingItem.Delegate loadingDelegate = (OrderListLoadingItem.Delegate) (topDelegates[0] = OrderListLoadingItem.DELEGATE);
            ordersFragment.bindingAdapter = new CommonBindingListAdapter<>(emptyList, presenter, viewLifecycleOwner, topDelegates);

            OrdersListContract presenter2 = ordersFragment.getPresenter();
            LifecycleOwner viewLifecycleOwner2 = ordersFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
            BindingDelegate[] bottomDelegates = {loadingDelegate};
            ordersFragment.overlayAdapter = new CommonBindingListAdapter<>(emptyList, presenter2, viewLifecycleOwner2, bottomDelegates);

            OrdersListContract presenter3 = ordersFragment.getPresenter();
            LifecycleOwner viewLifecycleOwner3 = ordersFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
            BindingDelegate[] itemDelegates = {OrderListItem.Companion, OrderItemListItem.Companion, OrderOverviewDateHeader.DELEGATE, OrderListSpotlightHolder.factory};
            OrderListAdapter orderListAdapter = new OrderListAdapter(presenter3, viewLifecycleOwner3, itemDelegates);
            OrderCountAction orderCountAction = new OrderCountAction(ordersFragment);
            // The sticky header decoration reads the orders adapter directly, not the concatenated
            // one.
            orderListRecyclerView.addItemDecoration(new StickyHeaderDecoration<>(orderListAdapter, orderCountAction));
            // handleLoadState reads the adapter fields set here. Before this block runs they are
            // null and its row submissions are skipped.
            ordersFragment.orderListAdapter = orderListAdapter;

            RecyclerView.Adapter[] adapters = {ordersFragment.bindingAdapter, orderListAdapter, ordersFragment.overlayAdapter};
            // Adapter order sets row order: the top loading row sits above the orders and the
            // bottom one below them.
            orderListRecyclerView.setAdapter(new ConcatAdapter(adapters));

            Context context = orderListRecyclerView.getContext();
            orderListRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            orderListRecyclerView.addOnScrollListener(new OrdersScrollListener(ordersFragment));
        }

        // Observers are bound to the fragment's view lifecycle, so LiveData removes them when that
        // view is destroyed.
        this.viewModel.observeSelectedOrder().observe(((OrdersFragment) this.screen).requireViewLifecycleOwner(), new OrdersStateObserver(this, 5));
        this.viewModel.observeOrders().observe(((OrdersFragment) this.screen).requireViewLifecycleOwner(), new OrdersStateObserver(this, 2));
        this.viewModel.observeSummary().observe(((OrdersFragment) this.screen).requireViewLifecycleOwner(), new OrdersStateObserver(this, 3));
        this.viewModel.observeSelection().observe(((OrdersFragment) this.screen).requireViewLifecycleOwner(), new OrdersStateObserver(this, 4));
        this.viewModel.getCalendarLiveData().observe(((OrdersFragment) this.screen).requireViewLifecycleOwner(), new OrdersStateObserver(this, 0));

        // Without write access the footer is hidden and its scroll behavior removed
        if (hasOrderWriteAccess()) {
            LinearLayout newOrderButtonFooter = (LinearLayout) ((OrdersFragment) this.screen).findCachedView(R.id.newOrderButtonFooter);
            if (newOrderButtonFooter != null) {
                newOrderButtonFooter.setVisibility(View.VISIBLE);
            }
        }
        else {
            OrdersFragment screenFragment = (OrdersFragment) this.screen;
            LinearLayout newOrderButtonFooter = (LinearLayout) screenFragment.findCachedView(R.id.newOrderButtonFooter);
            if (newOrderButtonFooter != null) {
                newOrderButtonFooter.setVisibility(View.GONE);
            }

            LinearLayout newOrderButtonFooter2 = (LinearLayout) screenFragment.findCachedView(R.id.newOrderButtonFooter);
            // The footer's layout params must be CoordinatorLayout.LayoutParams, or this cast
            // throws ClassCastException. A missing footer skips the step.
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) (newOrderButtonFooter2 == null ? null : newOrderButtonFooter2.getLayoutParams());
            if (layoutParams != null) {
                layoutParams.setBehavior(null);
            }
        }

        this.viewModel.observeMessages().observe(((OrdersFragment) this.screen).requireViewLifecycleOwner(), new OrdersStateObserver(this, 1));

        OrdersFragment overlayFragment = (OrdersFragment) this.screen;
        Activity activity = overlayFragment.getActivity();
        if (activity != null) {
            // One overlay is kept per activity content view. It is found by the id its constructor
            // sets and is created and added at full size only when absent, so later calls reuse
            // it.
            ViewGroup viewById = (ViewGroup) activity.findViewById(R.id.navigation_base_content);
            if (viewById != null) {
                NewOrderOverlayView newOrderOverlay = (NewOrderOverlayView) viewById.findViewById(R.id.newOrderOverlay);
                if (newOrderOverlay == null) {
                    Object properties = NewOrderOverlayView.victimProperties;
                    Context context = viewById.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");

                    // Mask 6 makes the constructor ignore defStyleAttr.
                    newOrderOverlay = new NewOrderOverlayView(context, null, 0, 6);
                    newOrderOverlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    viewById.addView(newOrderOverlay);
                }
                // Repoints the overlay at this fragment's list. A missing list view gives null,
                // which detaches the overlay from the old list.
                newOrderOverlay.setVictim((RecyclerView) overlayFragment.findCachedView(R.id.orderListRecyclerView));
            }
        }
    }

    public final void observeEmptyState() {
        // Binds the empty-state observer only when a caller asks for it, separately from the
        // observers set up in hideLoading.
        this.viewModel.observeEmpty().observe(((OrdersFragment) this.screen).requireViewLifecycleOwner(), new OrdersStateObserver(this, 6));
    }

    public final boolean hasOrderWriteAccess() {
        // Reads only the current value, so a user not yet loaded counts as having no write access,
        // and a null permissions list also gives false.
        User user = (User) this.session.getUserLiveData().getValue();
        boolean hasAccess = false;
        if (user != null) {
            List<UserPermission> permissions = user.permissions;
            if (permissions != null && permissions.contains(UserPermission.ORDER_WRITE)) {
                hasAccess = true;
            }
        }
        return hasAccess;
    }

    /**
     * isTop picks the top adapter (bindingAdapter) or the bottom one (overlayAdapter). If that
     * adapter is still null the row update is skipped, but the pull-to-refresh toggle still
     * applies. States other than loading, success and error do nothing.
     */
    public final void handleLoadState(ViewState<Set<String>> loadState, boolean isTop) {
        if (loadState instanceof LoadingState) {
            OrdersFragmentView screen = this.screen;
            LocalDateTime time = loadState.timestamp;
            ZoneId zoneProvider = this.zoneProvider;
            Objects.requireNonNull(time);
            // Multiplies whole seconds by 1000, so sub-second precision is dropped: a local time
            // mapping to 1000 epoch seconds becomes 1,000,000 ms. A null timestamp throws
            // NullPointerException just above.
            long epochMillis = 1000L * time.atZone(zoneProvider).toEpochSecond();
            OrdersFragment fragment = (OrdersFragment) screen;
            CommonBindingListAdapter adapter = isTop ? fragment.bindingAdapter : fragment.overlayAdapter;
            if (adapter != null) {
                adapter.submitItems(CollectionUtilsKt.singletonListOf(new OrderListLoadingItem(isTop, false, false, epochMillis)), false);
            }

            if (isTop) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ((OrdersFragment) this.screen).findCachedView(R.id.swipeContainer);
                if (swipeRefreshLayout != null) {
                    // Pull to refresh stays off while the top row is loading or shows an error,
                    // and only a top success turns it back on.
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        }
        else if (loadState instanceof SuccessResult) {
            OrdersFragment fragment = (OrdersFragment) this.screen;
            CommonBindingListAdapter loadingAdapter;
            if (isTop) {
                loadingAdapter = fragment.bindingAdapter;
            } else {
                loadingAdapter = fragment.overlayAdapter;
            }
            if (loadingAdapter != null) {
                // Success removes the loading row by submitting an empty list.
                loadingAdapter.submitItems(EmptyList.INSTANCE, false);

                RecyclerView recyclerView = (RecyclerView) fragment.findCachedView(R.id.orderListRecyclerView);
                RecyclerView.Adapter orderListAdapter = recyclerView != null ? recyclerView.getAdapter() : null;
                OrderListAdapter adapter = orderListAdapter instanceof OrderListAdapter ? (OrderListAdapter) orderListAdapter : null;
                if (adapter != null) {
                    if (isTop) {
                        if (adapter.getItemCount() > 0) {
                            adapter.getItemAt(0);
                        }
                    }
                    else if (adapter.getItemCount() > 0) {
                        adapter.getItemAt(adapter.getItemCount() - 1);
                    }
                }
            }

            if (isTop) {
                SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) ((OrdersFragment) this.screen).findCachedView(R.id.swipeContainer);
                if (swipeRefreshLayout2 != null) {
                    swipeRefreshLayout2.setEnabled(true);
                }
            }
        }
        else if (loadState instanceof ErrorState) {
            OrdersFragmentView screen = this.screen;
            // Connectivity is sampled once, when the error arrives, and stored in the error row
            // with a zero timestamp.
            boolean isOnline = this.connectivity.isOnline();
            OrdersFragment fragment = (OrdersFragment) screen;
            CommonBindingListAdapter adapter = isTop ? fragment.bindingAdapter : fragment.overlayAdapter;
            if (adapter != null) {
                adapter.submitItems(CollectionUtilsKt.singletonListOf(new OrderListLoadingItem(isTop, true, isOnline, 0L)), false);
            }

            if (isTop) {
                SwipeRefreshLayout swipeRefreshLayout3 = (SwipeRefreshLayout) ((OrdersFragment) this.screen).findCachedView(R.id.swipeContainer);
                if (swipeRefreshLayout3 != null) {
                    swipeRefreshLayout3.setEnabled(false);
                }
            }
        }
    }

    public final void resetScreen() {
        ((OrdersFragment) this.screen).updateOrders(null);
    }

    /**
     * Subclasses supply the layout resource for the screen.
     */
    public abstract int getLayoutResId();
}
