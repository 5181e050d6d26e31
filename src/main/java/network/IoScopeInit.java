/*
 * Lazy initializer for AppDispatchers' IO scope; each call builds a new CoroutineScope with its
 * own Job.
 */
package network;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

public final class IoScopeInit extends Lambda implements Function0 {

    public static final IoScopeInit INSTANCE = new IoScopeInit();

    public IoScopeInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Built from Dispatchers.getIO(), a value that no context init returns.
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }
}
