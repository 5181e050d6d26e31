/*
 * Hands out coroutine scopes and contexts for the main, default, unconfined and IO dispatchers.
 * Each one except the IO context comes from a singleton Function0 passed to LazyKt.lazy, so it is
 * built on the first getValue call and that same value is returned afterwards for this instance.
 * Separate AppDispatchers instances build separate scopes. getIoContext instead reads
 * Dispatchers.getIO() on every call.
 */
package network;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public class AppDispatchers {
    public AppDispatchers() {
    }

    public final Lazy mainScope$delegate = LazyKt.lazy(MainScopeInit.INSTANCE);

    public final Lazy mainContext$delegate = LazyKt.lazy(MainContextInit.INSTANCE);

    public final Lazy mainImmediateScope$delegate = LazyKt.lazy(MainImmediateScopeInit.INSTANCE);

    public final Lazy defaultScope$delegate = LazyKt.lazy(DefaultScopeInit.INSTANCE);

    public final Lazy unconfinedScope$delegate = LazyKt.lazy(UnconfinedScopeInit.INSTANCE);

    public final Lazy defaultContext$delegate = LazyKt.lazy(DefaultContextInit.INSTANCE);

    public final Lazy unconfinedContext$delegate = LazyKt.lazy(UnconfinedContextInit.INSTANCE);

    public final Lazy ioScope$delegate = LazyKt.lazy(IoScopeInit.INSTANCE);


    public CoroutineContext getUnconfinedContext() {
        return (CoroutineContext)unconfinedContext$delegate.getValue();
    }
    public CoroutineScope getUnconfinedScope() {
        return (CoroutineScope)unconfinedScope$delegate.getValue();
    }
    public CoroutineContext getDefaultContext() {
        return (CoroutineContext)defaultContext$delegate.getValue();
    }
    public CoroutineScope getDefaultScope() {
        return (CoroutineScope)defaultScope$delegate.getValue();
    }
    public CoroutineContext getIoContext() {
        // Not lazy: each call asks Dispatchers for the IO dispatcher again.
        return kotlinx.coroutines.Dispatchers.getIO();
    }
    /** The scope the service handlers launch on: the default scope. */
    public CoroutineScope getScope() {
        // getScope and getDefaultScope return the same lazily built scope.
        return getDefaultScope();
    }
    public CoroutineScope getMainScope() {
        return (CoroutineScope)mainScope$delegate.getValue();
    }
}
