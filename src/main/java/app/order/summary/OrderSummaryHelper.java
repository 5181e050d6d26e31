package app.order.summary;

public final class OrderSummaryHelper {
    public static Object getOrderSummary(CreateOrderSummaryPresenter orderSummaryPresenter) {
        // The result is untyped; callers must cast it to the expected summary type.
        return orderSummaryPresenter.getOrderModel().getSummary().d();
    }
}
