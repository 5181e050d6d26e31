/*
 * Click action for an additional-information row: when invoked it passes the row's item to the
 * ViewBinder captured at bind time and returns Unit.
 */
package app.orderdetails;

import adapters.ViewBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdditionalInformationClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final ViewBinder<OrderDetailsAdditionalInformationItem> callback;

    public final OrderDetailsAdditionalInformationItem item;

    public AdditionalInformationClickHandler(ViewBinder<OrderDetailsAdditionalInformationItem> callback, OrderDetailsAdditionalInformationItem item) {
        super(0);
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Unit invoke() {
        ViewBinder<OrderDetailsAdditionalInformationItem> viewBinder = this.callback;
        // the binder comes from the untyped bind argument and may be null, in which case a click
        // does nothing.
        if (viewBinder != null) {
            viewBinder.bindViews(this.item);
        }
        return Unit.INSTANCE;
    }
}
