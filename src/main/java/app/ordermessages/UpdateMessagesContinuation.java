/*
 * Kotlin coroutine continuation holding the suspended state of the presenter's loadMessages call.
 * The L$ and Z$ fields keep its locals across suspension. On resume it stores the result, marks
 * label and calls loadMessages again with itself so that the call can continue where it stopped.
 */
package app.ordermessages;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.eltara.k.customer.messages.ui.OrderMessagesPresenter", f = "OrderMessagesPresenter.kt", l = {134}, m = "updateMessages")
public final class UpdateMessagesContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final OrderMessagesPresenter this$0;

    public UpdateMessagesContinuation(OrderMessagesPresenter presenter, Continuation<? super UpdateMessagesContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = presenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks a resumed call, letting loadMessages tell this continuation
        // from a fresh caller's.
        this.label |= 0x80000000;
        return this.this$0.loadMessages(null, false, this);
    }
}
