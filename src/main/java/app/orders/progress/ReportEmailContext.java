/*
 * Holds what a report email needs, fixed at construction: the progress explanation view, the order
 * details view model, the item mapper, the formatter, the string provider and the email subject.
 */
package app.orders.progress;

import app.display.OrderFormatter;
import app.orders.ui.OrderItemMapper;
import app.activity.StringProvider;
import app.orders2.OrderDetailsViewModel;

public final class ReportEmailContext {
    public final OrderProgressExplanationView view;
    public final OrderDetailsViewModel dataSource;
    public final OrderItemMapper dataset;
    public final OrderFormatter dateHelper;
    public final StringProvider strings;
    public final String subject;
    /**
     * This is the only mutable field, and nothing in this class sets it, so it starts as false.
     */
    public boolean sending;

    public ReportEmailContext(OrderProgressExplanationView view, OrderDetailsViewModel dataSource,
                              OrderItemMapper dataset, OrderFormatter dateHelper, StringProvider strings,
                              String subject) {
        super();
        this.view = view;
        this.dataSource = dataSource;
        this.dataset = dataset;
        this.dateHelper = dateHelper;
        this.strings = strings;
        this.subject = subject;
    }
}
