package app.order.cache;

import app.order.OrderStore;
import app.util2.AppVariantChecker;

import androidx.work.WorkManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the order update cache, variant checker and work manager; constructing it starts no work
 * by itself.
 */
public final class OrderUpdateScheduler {
    public final AppVariantChecker appHelper;
    public final OrderUpdateCache orderUpdateCache;
    public final WorkManager workManager;

    public OrderUpdateScheduler(OrderUpdateCache orderUpdateCache, OrderStore observableOrders, AppVariantChecker appHelper, WorkManager workManager) {
        Intrinsics.checkNotNullParameter(orderUpdateCache, "orderUpdateCache");
        Intrinsics.checkNotNullParameter(observableOrders, "observableOrders");
        Intrinsics.checkNotNullParameter(appHelper, "appHelper");
        Intrinsics.checkNotNullParameter(workManager, "workManager");
        this.orderUpdateCache = orderUpdateCache;
        this.appHelper = appHelper;
        this.workManager = workManager;
    }
}
