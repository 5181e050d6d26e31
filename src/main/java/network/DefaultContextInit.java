package network;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;

/**
 * Lazy initializer for AppDispatchers' default context, returning the default dispatcher as a
 * CoroutineContext.
 */
public final class DefaultContextInit extends Lambda implements Function0 {

    public static final DefaultContextInit INSTANCE = new DefaultContextInit();

    public DefaultContextInit() {
        // Arity 0 matches Function0; the single shared instance holds no state.
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns Dispatchers.getDefault() directly; DefaultScopeInit passes the same value to CoroutineScope.
        return Dispatchers.getDefault();
    }
}
