/*
 * A two-argument suspend lambda whose body does no work beyond checking its result: invokeSuspend
 * rethrows a failed result and otherwise completes with Unit. Calling invoke builds a fresh
 * instance through create and runs it straight away, so each call starts from a new continuation.
 */
package app.createorder.logistics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.eltara.k.common.app.ExtensionKt$collectWhenStarted$1",
        f = "extension.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CollectWhenStartedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        CollectWhenStartedLambda lambda = new CollectWhenStartedLambda(completion);
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        // The incoming value is ignored; Unit is passed as the starting result, so throwOnFailure
        // never throws on this path.
        return ((CollectWhenStartedLambda) (Continuation) this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    public CollectWhenStartedLambda(Continuation completion) {
        super(2, completion);
    }
}
