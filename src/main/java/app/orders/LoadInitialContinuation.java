/*
 * Holds the saved state of a suspended OrderDataSource call: two object slots, one int slot, the
 * step label and the latest result. Resuming re-enters OrderDataSource.loadOrdersForDate with this
 * object.
 */
package app.orders;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.eltara.k.customer.orders.OrderDataSource", f = "OrderDataSource.kt", l = {236, 247, 255}, m = "loadInitialUntilData")
public final class LoadInitialContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int I$0;
    public int label;
    public Object result;
    public final OrderDataSource this$0;

    public LoadInitialContinuation(OrderDataSource orderDataSource, Continuation<? super LoadInitialContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = orderDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit keeps the lower bits that record the step reached, and it marks this
        // object as being resumed rather than newly passed in.
        this.label |= Integer.MIN_VALUE;
        // Only this object carries the resumed state; the null and 0 arguments hold no order data.
        return this.this$0.loadOrdersForDate(null, 0, this);
    }
}
