/*
 * Continuation frame for the presenter's suspending delivery-slot validation. When resumed, it
 * stores the result, sets the sign bit of label, and calls validateDeliverySlots again with
 * itself. By Kotlin's coroutine convention, the set bit tells the called method that this is a
 * resumption, so it continues from the state saved in the frame instead of starting over.
 */
package app.order.summary;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.eltara.k.customer.orders.create.summary.CreateOrderSummaryPresenter",
        f = "CreateOrderSummaryPresenter.kt",
        l = {867},
        m = "updateOrderFilterIfNecessary"
)
public final class UpdateOrderFilterContinuation extends ContinuationImpl {
    // The value the suspended call resumed with, which the validation method reads back from the
    // frame.
    public Object result;
    public int label;
    public final CreateOrderSummaryPresenter presenter;

    public UpdateOrderFilterContinuation(CreateOrderSummaryPresenter presenter, Continuation<? super UpdateOrderFilterContinuation> continuation) {
        super((Continuation) continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.presenter.validateDeliverySlots(null, this);
    }
}
