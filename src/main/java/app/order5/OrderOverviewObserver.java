package app.order5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.details.overview.OrderOverviewFragment;

import app.database.OrderWithBadgeCount;

import java.util.List;

import app.orderdetail2.OrderDetailsOrderItemUiObject;
import app.orderdetail2.OrderDetailsUiObject;

import app.orders.request.OrderDetails;
import app.order.api.OrderUpdateMessage;

import analytics.AnalyticsTracker;
import retrofit2.HttpException;
import ui.feedback.SnackbarHelper;
import network.ErrorState;
import network.LiveDataResultKt;
import network.LoadingState;
import network.NetworkStateMonitor;
import network.SuccessResult;
import network.ViewState;
import kotlin.jvm.internal.Intrinsics;

/**
 * One observer type for three sources, chosen by kind: 0 sets the badge on tab 1, 1 sets the
 * unread dot on tab 0, any other value handles the result of an order cancel or change request.
 */
public final class OrderOverviewObserver implements Observer {
    public final int kind;
    public final OrderOverviewFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        // i2 serves as a 0/1 flag in both ViewState branches.
        int i2 = 1;
        int i3 = 0;
        View view = null;
        TextView textView = null;
        if (i == 0) {
            OrderOverviewFragment orderOverviewFragment = this.fragment;
            OrderWithBadgeCount orderWithBadgeCount = (OrderWithBadgeCount) obj;
            OrderOverviewFragment.Companion companion = OrderOverviewFragment.Companion;
            Intrinsics.checkNotNullParameter(orderOverviewFragment, "this$0");
            // A null emission counts as zero, which hides the badge.
            int i4 = orderWithBadgeCount == null ? 0 : orderWithBadgeCount.badgeCount;
            TabLayout.Tab tabAt = orderOverviewFragment.getBinding().tabs.getTabAt(1);
            if (tabAt == null) {
                return;
            }
            // Zero hides the badge (GONE, 8); any other count, negative included, is written as
            // text and made VISIBLE (0).
            if (i4 == 0) {
                View customView = tabAt.getCustomView();
                if (customView != null) {
                    textView = (TextView) customView.findViewById(R.id.badgeNumber);
                }
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
            } else {
                View customView2 = tabAt.getCustomView();
                TextView textView2 = customView2 == null ? null : (TextView) customView2.findViewById(R.id.badgeNumber);
                if (textView2 != null) {
                    textView2.setText(String.valueOf(i4));
                }
                View customView3 = tabAt.getCustomView();
                if (customView3 != null) {
                    textView = (TextView) customView3.findViewById(R.id.badgeNumber);
                }
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
            }
        } else if (i != 1) {
            OrderOverviewFragment orderOverviewFragment2 = this.fragment;
            ViewState viewState = (ViewState) obj;
            OrderOverviewFragment.Companion companion2 = OrderOverviewFragment.Companion;
            Intrinsics.checkNotNullParameter(orderOverviewFragment2, "this$0");
            // On success hideLoading runs first, then either the change-request confirmation
            // or the cancellation tracking and snackbar.
            if (viewState instanceof SuccessResult) {
                orderOverviewFragment2.hideLoading();
                // Only ORDER_CHANGE_REQUEST_SENT counts as a change request; any other message,
                // null included, is handled as a cancellation.
                if (((OrderDetails) ((SuccessResult) viewState).result).updateMessage == OrderUpdateMessage.ORDER_CHANGE_REQUEST_SENT) {
                    orderOverviewFragment2.showChangeRequestSent();
                    return;
                }
                AnalyticsTracker analyticsTracker = orderOverviewFragment2.customerAnalyticsService;
                // If the injected tracker is still unset, an uninitialized-property exception is
                // thrown and no snackbar appears.
                if (analyticsTracker != null) {
                    AnalyticsTracker.trackEvent$default(analyticsTracker, "order_cancelled", null, null, null, null, 30);
                    SnackbarHelper snackbarHelper = orderOverviewFragment2.getSnackbarHelper();
                    FragmentActivity activity = orderOverviewFragment2.getActivity();
                    String string = orderOverviewFragment2.getString(R.string.common_snackbarText_orderCanceled);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.commo…ackbarText_orderCanceled)");
                    SnackbarHelper.showSnackbarOnActivity$default(snackbarHelper, activity, string, null, false, 0, null, 60);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("customerAnalyticsService");
                throw null;
            } else if (viewState instanceof ErrorState) {
                orderOverviewFragment2.hideLoading();
                ErrorState errorState = (ErrorState) viewState;
                Throwable th = errorState.error;
                // Only HTTP 422 means the order can't be canceled; any other error, HTTP or not,
                // falls through to the connectivity check.
                if (!(th instanceof HttpException) || ((HttpException) th).code() != 422) {
                    i2 = 0;
                }
                if (i2 != 0) {
                    SnackbarHelper snackbarHelper2 = orderOverviewFragment2.getSnackbarHelper();
                    FragmentActivity activity2 = orderOverviewFragment2.getActivity();
                    String string2 = orderOverviewFragment2.getString(R.string.common_snackbarText_orderCantBeCanceled);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.commo…Text_orderCantBeCanceled)");
                    SnackbarHelper.showSnackbarOnActivity$default(snackbarHelper2, activity2, string2, null, false, 0, null, 60);
                    return;
                }
                NetworkStateMonitor networkStateMonitor = orderOverviewFragment2.networkStateHelper;
                if (networkStateMonitor != null) {
                    // Online calls only showNetworkIssue; offline shows the error.
                    if (networkStateMonitor.isOnline()) {
                        orderOverviewFragment2.showNetworkIssue();
                        return;
                    } else {
                        orderOverviewFragment2.showError(errorState.error);
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("networkStateHelper");
                throw null;
            } else if (viewState instanceof LoadingState) {
                orderOverviewFragment2.showLoading();
            }
        } else {
            OrderOverviewFragment orderOverviewFragment3 = this.fragment;
            ViewState viewState2 = (ViewState) obj;
            OrderOverviewFragment.Companion companion3 = OrderOverviewFragment.Companion;
            Intrinsics.checkNotNullParameter(orderOverviewFragment3, "this$0");
            // The emission only triggers the update; the dot is computed from the view model's
            // current orderDetails, not from this value.
            if (viewState2 != null && ((OrderDetailsUiObject) viewState2.getValue()) != null) {
                OrderDetailsUiObject orderDetailsUiObject = LiveDataResultKt.getValueOrNull(orderOverviewFragment3.getViewModel().orderDetailsState);
                if (orderDetailsUiObject != null) {
                    List<OrderDetailsOrderItemUiObject> list = orderDetailsUiObject.orderItemUiObjects;
                    if (list != null) {
                        // The dot shows if any item has an unread message; a null or empty item
                        // list, or no details, hides it.
                        if (!list.isEmpty()) {
                            for (OrderDetailsOrderItemUiObject orderDetailsOrderItemUiObject : list) {
                                if (orderDetailsOrderItemUiObject.showUnreadMessageIndicator) {
                                    i3 = 1;
                                    break;
                                }
                            }
                        }
                    } else {
                        i3 = 0;
                    }
                    i2 = i3;
                } else {
                    i2 = 0;
                }
                // A missing tab or custom view leaves view null, so visibility is left unchanged.
                TabLayout.Tab tabAt2 = orderOverviewFragment3.getBinding().tabs.getTabAt(0);
                if (tabAt2 != null) {
                    View customView4 = tabAt2.getCustomView();
                    if (customView4 != null) {
                        view = customView4.findViewById(R.id.unreadIndicator);
                    }
                    view = (ImageView) view;
                }
                if (view != null) {
                    view.setVisibility(i2 == 0 ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    public OrderOverviewObserver(OrderOverviewFragment orderOverviewFragment, int i) {
        this.kind = i;
        this.fragment = orderOverviewFragment;
    }
}
