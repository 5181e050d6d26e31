/*
 * Coroutine body that runs one Runnable when started and returns Unit. invoke builds a fresh
 * instance bound to the given continuation through create, then runs its body immediately with
 * Unit as the resumed value. invokeSuspend rethrows a failed incoming result before running the
 * task. There is no suspension point, so the task runs in one step on whatever dispatcher the
 * launching scope uses.
 */
package app.orders;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.eltara.k.customer.orders.OrderCollectionHelper$1$1", f = "OrderCollectionHelper.kt", l = {}, m = "invokeSuspend")
public final class ExecuteOnMainCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Runnable task;

    public ExecuteOnMainCoroutine(Runnable runnable, Continuation<? super ExecuteOnMainCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.task = runnable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExecuteOnMainCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExecuteOnMainCoroutine(this.task, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, this throws it and the task is skipped.
        ResultKt.throwOnFailure(obj);
        this.task.run();
        return Unit.INSTANCE;
    }
}
