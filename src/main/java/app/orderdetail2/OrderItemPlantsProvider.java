package app.orderdetail2;

import app.orders.request.OrderItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Formats the order item's amount together with its unit.
public final class OrderItemPlantsProvider extends Lambda implements Function0 {
    public final OrderItemsMapper viewModel;

    public final OrderItem orderItem;

    public OrderItemPlantsProvider(OrderItemsMapper viewModel2, OrderItem orderItem2) {
        super(0);
        this.viewModel = viewModel2;
        this.orderItem = orderItem2;
    }

    @Override
    public final Object invoke() {
        // Uses the amount and the unit of the order item's settings. Both orderItem and its
        // settings must be non-null.
        return this.viewModel.formatAmount(this.orderItem.settings.amount, this.orderItem.settings.unit);
    }
}
