package app.orders.progress;

/**
 * The progress explanation dialog of an order item, as its presenter refers to it.
 */
public interface OrderProgressExplanationScreen {
}
