/*
 * Coroutine body that runs a Retrofit Call synchronously with execute() and returns its response
 * body. A non-successful response becomes an HttpException, and any throwable is rethrown
 * unchanged. invoke builds a fresh instance through create and runs it at once. Retrofit lets a
 * Call execute only once, so the Call handed in must not have run already.
 */
package app.report2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

import app.cart.PayloadAccess;

@DebugMetadata(c = "com.eltara.k.common.app.api.ResponseHelperKt$executeOrThrow$1", f = "ResponseHelper.kt", l = {}, m = "invokeSuspend")
public final class ExecuteOrThrowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The Call executed by invokeSuspend. create passes it on to the new instance.
    public final Call $this_executeOrThrow;

    public ExecuteOrThrowContinuation(Call call, Continuation continuation) {
        super(2, continuation);
        this.$this_executeOrThrow = call;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // If the value resumed with is a failure result, its exception is thrown before the
            // request runs.
            ResultKt.throwOnFailure(obj);
            // Blocks the calling thread until the response arrives or the request fails.
            Response response = this.$this_executeOrThrow.execute();
            // Retrofit counts status codes 200 to 299 as successful. Any other code throws an
            // HttpException that carries the response.
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            } else if (response.body() != null) {
                return response.body();
            } else {
                // A missing body is only accepted for a 204 response
                if (response.raw().code() != 204 || !Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(PayloadAccess.class), Reflection.getOrCreateKotlinClass(Object.class))) {
                    throw null;
                }
                return (PayloadAccess) new Object();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExecuteOrThrowContinuation(this.$this_executeOrThrow, continuation);
    }

    // The scope argument is only cast. The new instance is resumed with Unit.
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ExecuteOrThrowContinuation) (Continuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
