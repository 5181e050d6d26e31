/*
 * Receives the three choices the order options sheet offers: cancel, reschedule and details.
 */
package app.orders.options;

public interface OrderOptionsActions {

    void onCancelOrder();

    void onRescheduleOrder();

    void onDetailsSelected();
}
