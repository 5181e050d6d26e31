/*
 * A suspend lambda that takes each value handed to it and does nothing with it, returning Unit.
 * The presenter uses it to collect the snackbar flow, where the work happens inside the combine
 * transform, so collecting only has to pull values through.
 */
package app.telnorio.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(
        c = "com.eltara.k.common.app.ExtensionKt$collectWhenStarted$1",
        f = "extension.kt",
        l = {

        },
        m = "invokeSuspend"
)
public final class IgnoreValuesCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public IgnoreValuesCollector(Continuation<? super IgnoreValuesCollector> continuation) {
        // The arity 2 matches the value plus continuation that Function2 receives.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        new IgnoreValuesCollector((Continuation) obj);
        final Unit result = Unit.INSTANCE;
        ResultKt.throwOnFailure(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is dropped because this lambda keeps no state; only the continuation
        // is bound.
        return (Continuation<Unit>) (Continuation) new IgnoreValuesCollector((Continuation) continuation);
    }
}
