package sorting;

import app.orderdetail2.OrderDetailsOrderItemUiObject;
import app.orders.request.OrderItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparators shared by the order details.
 */
public final class ComparatorHolder {

    /**
     * The order item tabs of the order details, in the order list's item order: by start time,
     * then grout (eligible) items before the others, then by amount.
     */
    public static final Comparator<OrderDetailsOrderItemUiObject> ORDER_ITEMS = new Comparator<OrderDetailsOrderItemUiObject>() {
        @Override
        public int compare(OrderDetailsOrderItemUiObject first, OrderDetailsOrderItemUiObject second) {
            OrderItem item = first.orderItem;
            OrderItem other = second.orderItem;
            int result = ComparisonsKt.compareValues(item.startTime, other.startTime);
            if (result != 0) {
                return result;
            }
            if (first.isGrout != second.isGrout) {
                return first.isGrout ? -1 : 1;
            }
            return ComparisonsKt.compareValues(item.settings == null ? null : item.settings.amount,
                    other.settings == null ? null : other.settings.amount);
        }
    };

    private ComparatorHolder() {
    }
}
