package app.orders.options;

/**
 * Presenter of the order options sheet. The sheet and its click handlers reach the presenter's
 * state through the class that implements this.
 */
public interface OrderOptionsContract {
}
