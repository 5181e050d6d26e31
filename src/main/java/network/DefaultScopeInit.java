/*
 * Lazy initializer for AppDispatchers' default scope; the lazy delegate keeps the first scope it
 * builds per AppDispatchers.
 */
package network;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

public final class DefaultScopeInit extends Lambda implements Function0 {

    public static final DefaultScopeInit INSTANCE = new DefaultScopeInit();

    public DefaultScopeInit() {
        super(0);
    }

    /**
     * CoroutineScope adds its own Job, so cancelling this scope stops only the coroutines started
     * in it.
     */
    @Override
    public final Object invoke() {
        // Passes Dispatchers.getDefault(), the value DefaultContextInit returns, to CoroutineScope.
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    }
}
