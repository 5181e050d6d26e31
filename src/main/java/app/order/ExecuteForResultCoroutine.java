/*
 * Executes one Retrofit call synchronously as a coroutine body and turns every outcome into a
 * ViewState rather than a thrown exception. invoke and create each copy the lambda onto a new
 * completion sharing the same call, and invokeSuspend finishes in one pass with no suspension
 * point.
 */
package app.order;

import app.order.api.OrderApiObject;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import network.ErrorState;
import network.SuccessResult;
import network.ViewState;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import app.util2.AppLogger;

@DebugMetadata(c = "com.eltara.k.common.app.api.ResponseHelperKt$executeForResult$2", f = "ResponseHelper.kt", l = {}, m = "invokeSuspend")
public final class ExecuteForResultCoroutine extends SuspendLambda  implements Function2<Object, Object, Object> {
    // Shared by every copy from invoke or create; Retrofit allows one execution per call, so
    // running a second copy ends in the catch block.
    public final Call $this_executeForResult;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        Continuation completion = (Continuation) continuation;
        return new ExecuteForResultCoroutine(this.$this_executeForResult, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewState errorState;
        ViewState errorState2;
        // Rethrows when resumed with a failure, before any request is sent.
        ResultKt.throwOnFailure(obj);
        try {
            Call call = this.$this_executeForResult;
            // Blocks the current thread; I/O and conversion errors thrown here reach the catch
            // below.
            Response response = call.execute();
            boolean successful = response.isSuccessful();
            Object body = response.body();
            if (successful && body != null) {
                errorState2 = new SuccessResult(body, null, 2);
            } else if (response.isSuccessful() && response.raw().code() == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(OrderApiObject.class), Reflection.getOrCreateKotlinClass(Object.class))) {
                // An empty 204 body only counts as success when the expected type is Object
                errorState2 = new SuccessResult((OrderApiObject) new Object(), null, 2);
            } else {
                // Reached with a successful status and null body, giving a NullPointerException
                // error, or with any non-2xx status such as 404, giving an HttpException that
                // wraps the response.
                if (response.isSuccessful()) {
                    errorState2 = new ErrorState(new NullPointerException(), null);
                } else {
                    errorState2 = new ErrorState(new HttpException(response), null);
                }
            }
            return errorState2;
        } catch (Exception e) {
            // Every Exception is logged under the BUSINESS tag and returned as an ErrorState
            // instead of propagating.
            AppLogger.errorWithThrowable("BUSINESS", e);
            errorState = new ErrorState(e, null);
            return errorState;
        }
    }

    public ExecuteForResultCoroutine(Call call, Continuation completion) {
        super(2, completion);
        this.$this_executeForResult = call;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ExecuteForResultCoroutine(this.$this_executeForResult, completion);
    }
}
