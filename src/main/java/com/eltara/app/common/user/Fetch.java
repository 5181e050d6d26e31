/*
 * Runs a Retrofit call synchronously inside a suspend lambda and returns the response body as the
 * coroutine's result. invoke builds a fresh instance bound to the given continuation and starts
 * invokeSuspend, which is where execute() runs. create does the same for the coroutine machinery.
 * Every copy shares the call passed to the constructor, so each one executes that same Call
 * object.
 */
package com.eltara.app.common.user;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

import api.dto.UserPreferences;

// Executes the call and returns its body; an unsuccessful response throws HttpException.
@DebugMetadata(
        c = "com.eltara.k.common.app.api.ResponseHelperKt$executeOrThrow$1", f = "ResponseHelper.kt", l = {}, m = "invokeSuspend")
public final class Fetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Call call;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        return new Fetch(call, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // Rethrows any failure carried in the resumed result before doing work; on the first
            // start the result is Unit, so execution continues.
            ResultKt.throwOnFailure(result);
            Response response = this.call.execute();
            // Non-2xx statuses become an HttpException that carries the full response, so callers
            // can still read the status code and error body.
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            Object body = response.body();
            if (body == null) {
                // A null body passes only when the status is 204 and the two class references
                // compare equal; in every other case a NullPointerException is thrown.
                if (response.code() != 204 || !Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(UserPreferences.class), Reflection.getOrCreateKotlinClass(Object.class))) {
                    throw new NullPointerException();
                }
                body = (UserPreferences) new Object();
            }
            return body;
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves through sneakyThrow unchanged, so callers see
            // the original exception type.
            throw sneakyThrow(th);
        }
    }

    public Fetch(Call call, Continuation continuation) {
        super(2, continuation);
        this.call = call;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new Fetch(call, completion);
    }

    // Rethrows checked exceptions from execute() without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
