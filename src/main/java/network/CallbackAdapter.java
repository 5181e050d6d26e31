/*
 * Adapts Retrofit's callback to two Kotlin function fields. Both handlers are public fields read
 * at the moment Retrofit calls back, so they must be assigned before the response arrives. A
 * handler left null drops that outcome silently.
 */
package network;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Retrofit callback that passes successful responses to onSuccess and
 * unsuccessful responses and failures, as a Throwable, to onFailure.
 */
public final class CallbackAdapter<T> implements Callback<T> {
    public Function1<? super Response<T>, Unit> onSuccess;
    public Function1<? super Throwable, Unit> onFailure;

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A null call or response throws here, before either handler runs.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // isSuccessful means a 2xx code, so a 404, for example, reaches onFailure as an
        // HttpException carrying that response.
        if (response.isSuccessful()) {
            // Read once into a local so the null check and the invoke see the same handler.
            Function1<? super Response<T>, Unit> cb = onSuccess;
            if (cb != null) cb.invoke(response);
        } else {
            Function1<? super Throwable, Unit> cb = onFailure;
            if (cb != null) cb.invoke(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Function1<? super Throwable, Unit> cb = onFailure;
        if (cb != null) cb.invoke(t);
    }
}
