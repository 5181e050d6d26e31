package network;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import retrofit2.Call;

/**
 * Enqueues Retrofit calls with a CallbackAdapter that the caller's block configures.
 */
public final class Calls {
    private Calls() {
    }

    /**
     * The block sets the adapter's handlers (receiver named "$this$enqueue" in the callers) before
     * the call is enqueued; handlers it leaves null drop their result.
     */
    public static <T> void enqueue(Call<T> call, Function1<? super CallbackAdapter<T>, Unit> configure) {
        CallbackAdapter<T> callback = new CallbackAdapter<>();
        configure.invoke(callback);
        call.enqueue(callback);
    }
}
