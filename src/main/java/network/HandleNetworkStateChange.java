/*
 * Coroutine body that stores a new NetworkState in a monitor's networkState holder. create copies
 * the captured monitor and state into a fresh instance bound to the given continuation. invoke
 * builds that instance and runs invokeSuspend with Unit. invokeSuspend rethrows any failure passed
 * in, then hands the state to ExtensionKt.setIfChanged. It has no suspension points, so it
 * finishes in one step.
 */
package network;

import com.eltara.k.common.app.ExtensionKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.eltara.k.common.app.api.NetworkStateHelper$handleNetworkStateChange$1", f = "NetworkStateHelper.kt", l = {}, m = "invokeSuspend")
public final class HandleNetworkStateChange extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ NetworkState state;
    public final /* synthetic */ NetworkStateMonitor owner;

    public HandleNetworkStateChange(NetworkStateMonitor networkStateMonitor, NetworkState networkState, Continuation<? super HandleNetworkStateChange> continuation) {
        super(2, (Continuation) continuation);
        this.owner = networkStateMonitor;
        this.state = networkState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets its own instance so the captured state is not shared between
        // continuations.
        return (Continuation<Unit>) (Continuation) new HandleNetworkStateChange(this.owner, this.state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((HandleNetworkStateChange) (Continuation) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // obj is the resume result; a failure result rethrows its exception instead of updating
        // the state.
        ResultKt.throwOnFailure(obj);
        ExtensionKt.setIfChanged(this.owner.networkState, this.state);
        return Unit.INSTANCE;
    }
}
