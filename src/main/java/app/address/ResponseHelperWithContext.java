/*
 * Blocks the calling thread on a ResponseHelperOrThrow for the same Call and returns what it
 * returns. Exceptions from the request, including HttpException for non-2xx replies, pass through
 * runBlocking and sneakyThrow unchanged.
 */
package app.address;

import retrofit2.Call;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Coroutine body that passes a new ResponseHelperOrThrow for the same call to
 * BuildersKt.runBlocking and returns its result.
 */
@DebugMetadata(c = "com.eltara.k.common.app.api.ResponseHelperKt$executeWithContext$2", f = "ResponseHelper.kt", l = {}, m = "invokeSuspend")
public final class ResponseHelperWithContext extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Call call;

    public ResponseHelperWithContext(Call call, Continuation continuation) {
        super(2, continuation);
        this.call = call;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy shares this Call, and a Call that has already run fails if executed again.
        return (Continuation<Unit>) (Continuation) (new ResponseHelperWithContext(this.call, continuation));
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ResponseHelperWithContext) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows a failure this body was resumed with before starting the blocking call.
            ResultKt.throwOnFailure(obj);
            // runBlocking holds this thread until the inner body returns, so calling this on the
            // main thread freezes it for the whole request.
            return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new ResponseHelperOrThrow(this.call, null));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
