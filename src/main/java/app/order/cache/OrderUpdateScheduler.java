package app.order.cache;

import app.order.OrderStore;
import app.util2.AppVariantChecker;

import s1.o_2;

import xo.Intrinsics;

/**
 * Keeps the order update cache, variant checker and work manager; constructing it starts no work
 * by itself.
 */
public final class OrderUpdateScheduler {
    public final AppVariantChecker appHelper;
    public final OrderUpdateCache orderUpdateCache;
    public final o_2 workManager;

    public OrderUpdateScheduler(OrderUpdateCache orderUpdateCache, OrderStore observableOrders, AppVariantChecker appHelper, o_2 workManager) {
        Intrinsics.e(orderUpdateCache, "orderUpdateCache");
        Intrinsics.e(observableOrders, "observableOrders");
        Intrinsics.e(appHelper, "appHelper");
        Intrinsics.e(workManager, "workManager");
        this.orderUpdateCache = orderUpdateCache;
        this.appHelper = appHelper;
        this.workManager = workManager;
    }
}
