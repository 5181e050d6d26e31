/*
 * A one-step suspend state machine. invoke builds a fresh instance through create and runs
 * invokeSuspend with Unit. That call hands this object, as the continuation, to
 * WhenStartedCollectCoroutineKt.collectWhenStarted. When that call suspends, the resume re-enters
 * invokeSuspend with label 1, which only rethrows a failure and returns Unit.
 */
package signin.coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

/**
 * The block launched once the owner is started: collects the flow and hands every value to the
 * collector (see collectWhenStarted), until the flow ends or the launching scope is cancelled.
 */
public final class WhenStartedCollectCoroutine extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Resume point: 0 before the first step, 1 once collectWhenStarted has been called.
     */
    public int label;
    public final Flow flow;
    public final Function2 collector;

    public WhenStartedCollectCoroutine(Flow flow, Function2 collector, Continuation<? super WhenStartedCollectCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.flow = flow;
        this.collector = collector;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WhenStartedCollectCoroutine(flow, collector, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object completion) {
        // Every invoke runs a new copy built from the stored flow and collector, so label starts
        // at 0 for each launch.
        return ((WhenStartedCollectCoroutine) (Continuation) create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // label becomes 1 before the call, so a resume after suspension falls into case 1
                // instead of starting a second collection.
                if (WhenStartedCollectCoroutineKt.collectWhenStarted(this.flow, this.collector, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
