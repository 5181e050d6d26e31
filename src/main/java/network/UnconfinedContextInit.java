/*
 * Lazy initializer for AppDispatchers' unconfined context. Under the unconfined dispatcher, a
 * coroutine starts in the caller's thread.
 */
package network;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;

public final class UnconfinedContextInit extends Lambda implements Function0 {

    public static final UnconfinedContextInit INSTANCE = new UnconfinedContextInit();

    public UnconfinedContextInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns Dispatchers.getUnconfined() directly; UnconfinedScopeInit passes the same value to CoroutineScope.
        return Dispatchers.getUnconfined();
    }
}
