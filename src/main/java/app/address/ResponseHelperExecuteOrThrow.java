/*
 * Coroutine body that runs a Retrofit Call synchronously and returns its body. A 2xx reply with a
 * body returns that body, and any non-2xx reply becomes an HttpException. Every throwable, checked
 * or not, leaves through sneakyThrow unchanged. ResponseHelperExecuteWithContext runs this body
 * inside runBlocking.
 */
package app.address;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.ResultKt;

@DebugMetadata(c = "com.eltara.k.common.app.api.ResponseHelperKt$executeOrThrow$1", f = "ResponseHelper.kt", l = {}, m = "invokeSuspend")
public final class ResponseHelperExecuteOrThrow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Call call;

    // The Call is shared with every copy made by create, and Retrofit lets a Call execute only
    // once.
    public ResponseHelperExecuteOrThrow(Call call, Continuation continuation) {
        super(2, continuation);
        this.call = call;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) (new ResponseHelperExecuteOrThrow(this.call, continuation));
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ResponseHelperExecuteOrThrow) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // If the body is resumed with a failed result, that failure is thrown before the call
            // runs.
            ResultKt.throwOnFailure(obj);
            // execute blocks the current thread until the reply or an I/O error arrives.
            Response responseExecute = this.call.execute();
            if (responseExecute.isSuccessful()) {
                Object geocodeResponseBody = responseExecute.body();
                if (geocodeResponseBody != null) {
                    return geocodeResponseBody;
                }
                // An empty 204 body is only accepted when the expected body type is Object
                if (responseExecute.raw().code() == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GeocodeResponse.class), Reflection.getOrCreateKotlinClass(Object.class))) {
                    return (GeocodeResponse) new Object();
                }
                throw null;
            }
            // HttpException keeps the Response, so a catcher can read its status code and error
            // body.
            throw new HttpException(responseExecute);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
