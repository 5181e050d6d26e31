/*
 * Coroutine step that pushes a ticket height value to the presenter's ticketsView. A null value
 * produces no view call.
 */
package app.ticket.observe;

/**
 * Coroutine body that passes each emitted paper ticket height to the presenter's view. create makes a
 * fresh instance holding the emitted value, and invoke runs it.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.eltara.k.common.payload.ticket.TicketsPresenter$observeCurrentTelnoRioHeight$1", f = "TicketsPresenter.kt", l = {}, m = "invokeSuspend")
public final class TelnoRioHeightCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Set by create and read once by invokeSuspend.
    public Object value;
    public final TicketsPresenter this$0;

    // this$0 is the presenter whose ticketsView receives the height.
    public TelnoRioHeightCollector(TicketsPresenter ticketsPresenter, kotlin.coroutines.Continuation<? super TelnoRioHeightCollector> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.this$0 = ticketsPresenter;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        TelnoRioHeightCollector telnoRioHeightCollector = new TelnoRioHeightCollector(this.this$0, (kotlin.coroutines.Continuation) continuation);
        telnoRioHeightCollector.value = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) telnoRioHeightCollector;
    }

    @Override
    public Object invoke(Object num, Object continuation) {
        // invokeSuspend has no suspension points, so each call runs to completion and returns
        // Unit.
        return ((TelnoRioHeightCollector) (kotlin.coroutines.Continuation) create(num, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        Integer num = (Integer) this.value;
        // A null emission leaves the view's current height unchanged.
        if (num == null) {
            return kotlin.Unit.INSTANCE;
        }
        num.intValue();
        this.this$0.ticketsView.setTelnoRioHeight(num.intValue());
        return kotlin.Unit.INSTANCE;
    }
}
