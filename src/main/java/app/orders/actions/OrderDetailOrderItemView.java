package app.orders.actions;

/**
 * The page of one order item in the order details; OrderDetailOrderItemFragment is the only one,
 * and the handler casts to it where it needs the fragment.
 */
public interface OrderDetailOrderItemView {
}
