/*
 * Click action for a date row's paperless icon: when invoked it passes the captured DateListItem
 * to the ViewBinder given at bind time and returns Unit, or does nothing when that binder is null.
 */
package app.orderdetails;

import adapters.ViewBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaperlessClickHandler extends Lambda<Unit> implements Function0<Unit> {

    public final ViewBinder<OrderDetailsItem> callback;
    public final DateListItem item;

    public PaperlessClickHandler(ViewBinder<OrderDetailsItem> callback, DateListItem item) {
        super(0);
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Unit invoke() {
        ViewBinder<OrderDetailsItem> viewBinder = this.callback;
        if (viewBinder != null) {
            viewBinder.bindViews(this.item);
        }
        return Unit.INSTANCE;
    }
}
