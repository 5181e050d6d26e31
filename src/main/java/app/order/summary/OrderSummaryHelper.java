/*
 * Static shortcut to the current job site value held by the presenter's order model.
 */
package app.order.summary;

public final class OrderSummaryHelper {
    public static site.model.Site getOrderSummary(CreateOrderSummaryPresenter orderSummaryPresenter) {
        // The order's job site.
        return orderSummaryPresenter.getOrderModel().getJobSite().getValue();
    }
}
