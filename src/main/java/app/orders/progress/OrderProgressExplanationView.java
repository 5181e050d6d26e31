package app.orders.progress;

import androidx.lifecycle.LifecycleOwner;

import app.activity.OrderProgressExplanationObserver;
import app.activity.StringProvider;
import app.display.QuantityFormatter;
import app.orders2.OrderDetailsViewModel;

/**
 * Presenter of the progress explanation dialog: fills the three bars of the selected order item
 * from the order details state (OrderProgressExplanationObserver). The first fill is not animated.
 */
public final class OrderProgressExplanationView {
    /** The dialog; view and screen are the same object, read under both names. */
    public final OrderProgressExplanationScreen view;
    public final OrderProgressExplanationScreen screen;
    public final OrderQuantityCalculator quantityCalculator;
    public final QuantityFormatter quantityFormatter;
    public final StringProvider stringProvider;
    public final String orderItemId;
    public boolean isFirstUpdate = true;

    public OrderProgressExplanationView(OrderProgressExplanationScreen view, QuantityFormatter quantityFormatter, StringProvider stringProvider, String orderItemId) {
        this.view = view;
        this.screen = view;
        this.quantityFormatter = quantityFormatter;
        this.quantityCalculator = new OrderQuantityCalculator(quantityFormatter);
        this.stringProvider = stringProvider;
        this.orderItemId = orderItemId;
    }

    public final void start(OrderDetailsViewModel viewModel, LifecycleOwner owner) {
        viewModel.orderDetailsState.observe(owner, new OrderProgressExplanationObserver(this));
    }
}
