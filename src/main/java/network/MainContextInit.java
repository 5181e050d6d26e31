package network;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Dispatchers;

/**
 * Lazy initializer for AppDispatchers' main context; it returns the main dispatcher on the first
 * getValue call of its delegate.
 */
public final class MainContextInit extends Lambda implements Function0 {

    public static final MainContextInit INSTANCE = new MainContextInit();

    public MainContextInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns Dispatchers.getMain(), the same value MainScopeInit passes to CoroutineScope.
        return Dispatchers.getMain();
    }
}
