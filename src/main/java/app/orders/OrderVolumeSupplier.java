/*
 * Deferred supplier that, when invoked, formats an order item's hold quantity with its unit
 * through the volume formatter in OrderCollectionDependencies. Each invoke reads the fields afresh
 * and calls the formatter again.
 */
package app.orders;

import app.orders.request.OrderItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderVolumeSupplier extends Lambda implements Function0 {

    public final OrderCollectionDependencies component;
    public final OrderItem order;

    public OrderVolumeSupplier(OrderCollectionDependencies orderCollectionDependencies, OrderItem orderItem) {
        super(0);
        this.component = orderCollectionDependencies;
        this.order = orderItem;
    }

    @Override
    public Object invoke() {
        return this.component.volumeUtils.formatPauseOrderAt(this.order.holdQuantity, this.order.settings.unit);
    }
}
