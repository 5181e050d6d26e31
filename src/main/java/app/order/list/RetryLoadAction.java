/*
 * Zero-argument action used as the retry click handler of a failed loading row. Invoking it passes
 * the stored loading item back to the binder's `bindViews`, does nothing when the binder is null,
 * and returns `Unit`.
 */
package app.order.list;

import adapters.ViewBinder;

import kotlin.jvm.functions.Function0;

public final class RetryLoadAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final ViewBinder<OrderListLoadingItem> presenter;
    public final OrderListLoadingItem item;

    public RetryLoadAction(ViewBinder<OrderListLoadingItem> viewBinder, OrderListLoadingItem item) {
        super(0);
        this.presenter = viewBinder;
        this.item = item;
    }

    @Override
    public Object invoke() {
        ViewBinder<OrderListLoadingItem> viewBinder = this.presenter;
        if (viewBinder != null) {
            viewBinder.bindViews(this.item);
        }
        return kotlin.Unit.INSTANCE;
    }
}
