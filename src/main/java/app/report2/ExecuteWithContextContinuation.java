/*
 * Coroutine body that runs ExecuteOrThrowContinuation for its stored Call inside runBlocking and
 * returns the body that coroutine yields. The request therefore runs on whatever thread calls
 * invoke, and that thread is held until the result comes back. Any failure, such as an
 * HttpException, passes through runBlocking and is rethrown unchanged.
 */
package app.report2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import retrofit2.Call;

@DebugMetadata(c = "com.eltara.k.common.app.api.ResponseHelperKt$executeWithContext$2", f = "ResponseHelper.kt", l = {}, m = "invokeSuspend")
public final class ExecuteWithContextContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Passed to each new inner ExecuteOrThrowContinuation. The Call itself can still run only
    // once.
    public final Call $this_executeWithContext;

    public ExecuteWithContextContinuation(Call call, Continuation continuation) {
        super(2, continuation);
        this.$this_executeWithContext = call;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // The empty context is the default one, so runBlocking blocks the current thread until
            // the call returns.
            return BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new ExecuteOrThrowContinuation(this.$this_executeWithContext, null));
        } catch (Throwable thrown) {
            // Exceptions from the inner coroutine are rethrown without wrapping.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExecuteWithContextContinuation(this.$this_executeWithContext, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is only cast. The new instance is resumed with Unit.
        return ((ExecuteWithContextContinuation) (Continuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
