package app.orderdetail2;

import app.orders.request.OrderItem;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;

/**
 * The "pause order at ..." text of an order item row in the order details, from the item's hold
 * quantity in the item's unit (the order list builds the same text through OrderVolumeSupplier).
 */
public final class DeliveryTimeText implements Function1<BigDecimal, String> {

    public final OrderItemsMapper mapper;
    public final OrderItem orderItem;

    public DeliveryTimeText(OrderItemsMapper mapper, OrderItem orderItem) {
        this.mapper = mapper;
        this.orderItem = orderItem;
    }

    @Override
    public String invoke(BigDecimal holdQuantity) {
        return mapper.numberFormatter.formatPauseOrderAt(holdQuantity, orderItem.settings.unit);
    }
}
