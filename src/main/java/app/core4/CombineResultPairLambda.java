/*
 * A suspend function that merges two ViewState values into one state. invoke builds a fresh
 * instance holding both states and runs invokeSuspend at once, which never suspends. Errors take
 * priority, with the first state's error ahead of the second's. Only two successes produce a
 * result.
 */
package app.core4;

import network.ErrorState;
import network.LoadingState;
import network.SuccessResult;
import network.ViewState;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.eltara.k.common.app.ExtensionKt$combineResultPair$1", f = "extension.kt", l = {}, m = "invokeSuspend")
public final class CombineResultPairLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object first;
    public Object second;

    public CombineResultPairLambda(Continuation<? super CombineResultPairLambda> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        ViewState viewState = (ViewState) obj;
        ViewState viewState2 = (ViewState) obj2;
        Continuation<? super CombineResultPairLambda> continuation = (Continuation) obj3;
        CombineResultPairLambda lambda = new CombineResultPairLambda(continuation);
        lambda.first = viewState;
        lambda.second = viewState2;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    // An error in either state wins; both successes give a pair; anything else is still loading
    @Override
    public final Object invokeSuspend(Object obj) {
        ViewState viewState;
        ResultKt.throwOnFailure(obj);
        ViewState viewState2 = (ViewState) this.first;
        ViewState viewState3 = (ViewState) this.second;
        // For example, Error(e1) with Error(e2) gives Error(e1), and Loading with Error(e2) gives
        // Error(e2). Success(a) with Success(b) gives Success(Pair(a, b)), and Success(a) with
        // Loading gives Loading.
        if (viewState2 instanceof ErrorState) {
            // Only the error field is taken from the original state into the new ErrorState.
            viewState = new ErrorState(((ErrorState) viewState2).error, null, 2);
        } else if (viewState3 instanceof ErrorState) {
            viewState = new ErrorState(((ErrorState) viewState3).error, null, 2);
        } else if ((viewState2 instanceof SuccessResult) && (viewState3 instanceof SuccessResult)) {
            viewState = new SuccessResult(new Pair<>(((SuccessResult) viewState2).result, ((SuccessResult) viewState3).result), null, 2);
        } else {
            // Every other mix, including a ViewState subtype not checked above, is reported as
            // loading.
            viewState = new LoadingState(null, null, 3);
        }
        return viewState;
    }
}
