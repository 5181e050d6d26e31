/*
 * Names the three outcomes an order update response can report.
 */
package app.order.api;

public enum OrderUpdateMessage {
    ORDER_UPDATED,
    ORDER_UPDATED_BACK_TO_REQUESTED,
    ORDER_CHANGE_REQUEST_SENT
}
