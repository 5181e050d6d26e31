/*
 * Holds what the order option callbacks read from the fragment: the view to dismiss, the action
 * handler, the analytics tracker and an order details view model. It also keeps two static lists
 * of the cancelled and completed order statuses.
 */
package app.orders.options;

import java.util.List;

import app.order.api.OrderStatus;

import app.orders2.OrderDetailsViewModel;

import app.ssd.CollectionUtilsKt;

import analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class OrderOptionsPresenter implements OrderOptionsContract {

    public static final List<OrderStatus> CANCELLED_OR_COMPLETED;

    public static final List<OrderStatus> CANCELLED_OR_COMPLETED_COPY;

    public final AnalyticsTracker analytics;

    public final OrderOptionsActions actions;

    public final OrderOptionsView view;

    public final OrderDetailsViewModel interactor;

    /**
     * Only view and handler are checked for null, so interactor and analytics may arrive null, and
     * a null tracker would reach the option callbacks.
     */
    public OrderOptionsPresenter(OrderOptionsView view, OrderDetailsViewModel interactor, OrderOptionsActions handler, AnalyticsTracker analytics) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(handler, "handler");

        this.view = view;
        this.interactor = interactor;
        this.actions = handler;
        this.analytics = analytics;
    }

    static {
        // Both lists hold CANCELLED then COMPLETED in that order, built once when the class loads.
        OrderStatus[] orderStatuses = new OrderStatus[2];
        OrderStatus canceled = orderStatuses[0] = OrderStatus.CANCELLED;
        OrderStatus completed = orderStatuses[1] = OrderStatus.COMPLETED;
        CANCELLED_OR_COMPLETED = CollectionUtilsKt.listOfAll(orderStatuses);
        // This list is built from a fresh array holding the same two statuses, so it is a separate
        // list with equal contents.
        CANCELLED_OR_COMPLETED_COPY = CollectionUtilsKt.listOfAll(new OrderStatus[]{canceled, completed});
    }
}
