/*
 * Turns a row click into a callback. bind creates one per bind with the current ViewBinder and
 * item, and the click extension calls invoke, which passes the item to bindViews.
 */
package app.orderdetails;

import adapters.ViewBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PayloadVehicleItemClick extends Lambda implements Function0 {
    public final ViewBinder<OrderDetailsItem> listener;
    public final PayloadVehicleItem item;

    public PayloadVehicleItemClick(ViewBinder<OrderDetailsItem> listener, PayloadVehicleItem item) {
        super(0);
        this.listener = listener;
        this.item = item;
    }

    @Override
    public Object invoke() {
        ViewBinder<OrderDetailsItem> currentListener = this.listener;
        if (currentListener != null) {
            currentListener.bindViews(this.item);
        }

        return Unit.INSTANCE;
    }
}
