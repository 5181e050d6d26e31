/*
 * A suspend predicate over ViewState values that returns true once a state is no longer
 * LoadingState. create and invoke both build a fresh instance, store the state in result and run
 * it, so one instance never serves two states. invokeSuspend never suspends, so each call returns
 * its answer directly.
 */
package app.core4;

import network.LoadingState;
import network.ViewState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.eltara.k.common.app.ExtensionKt$await$$inlined$await$1", f = "extension.kt", l = {}, m = "invokeSuspend")
public final class AwaitResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public AwaitResultLambda(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AwaitResultLambda lambda = new AwaitResultLambda(continuation);
        lambda.result = obj;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ViewState viewState = (ViewState) obj;
        Continuation<? super AwaitResultLambda> continuation = (Continuation) obj2;
        AwaitResultLambda lambda = new AwaitResultLambda(continuation);
        lambda.result = viewState;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    // Passes every state that is no longer loading
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value carries a failure, before the state is looked at.
        ResultKt.throwOnFailure(obj);
        ViewState viewState = (ViewState) this.result;
        boolean isLoading = viewState instanceof LoadingState;
        if (isLoading) {
            viewState.getError();
            viewState.getValue();
        }
        // For example, a LoadingState gives false, while a success or error state gives true.
        return !isLoading;
    }
}
