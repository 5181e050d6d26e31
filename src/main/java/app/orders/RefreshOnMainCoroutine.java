/*
 * Coroutine body that runs one Runnable when started and returns Unit. It is built the same way as
 * ExecuteOnMainCoroutine: invoke creates a fresh instance through create and runs its body at
 * once. invokeSuspend rethrows a failed resume result before running the task. With no suspension
 * point, the task runs in one step on the launching scope's dispatcher.
 */
package app.orders;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.eltara.k.customer.orders.OrderCollectionHelper$2$1", f = "OrderCollectionHelper.kt", l = {}, m = "invokeSuspend")
public final class RefreshOnMainCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Runnable task;

    public RefreshOnMainCoroutine(Runnable runnable, Continuation<? super RefreshOnMainCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.task = runnable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshOnMainCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RefreshOnMainCoroutine(this.task, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is thrown here, and the task does not run.
        ResultKt.throwOnFailure(obj);
        this.task.run();
        return Unit.INSTANCE;
    }
}
