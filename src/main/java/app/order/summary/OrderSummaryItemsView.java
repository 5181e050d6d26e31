/*
 * View binder contract for rows of the order summary list.
 */
package app.order.summary;

import adapters.ViewBinder;

import app.order.summary2.SummaryRow;

public interface OrderSummaryItemsView extends ViewBinder<SummaryRow> {

}
