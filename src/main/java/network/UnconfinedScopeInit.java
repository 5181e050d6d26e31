/*
 * Lazy initializer for AppDispatchers' unconfined scope; the lazy delegate keeps the first scope
 * built per instance, with its own Job.
 */
package network;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

public final class UnconfinedScopeInit extends Lambda implements Function0 {

    public static final UnconfinedScopeInit INSTANCE = new UnconfinedScopeInit();

    public UnconfinedScopeInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Passes Dispatchers.getUnconfined(), the value UnconfinedContextInit returns, to CoroutineScope.
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
    }
}
