package network;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

/**
 * Lazy initializer for AppDispatchers' main scope. Each launch in the scope is dispatched to the
 * main thread, even from the main thread.
 */
public final class MainScopeInit extends Lambda implements Function0 {

    public static final MainScopeInit INSTANCE = new MainScopeInit();

    public MainScopeInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Passes Dispatchers.getMain() itself to CoroutineScope; MainImmediateScopeInit passes its getImmediate() result.
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }
}
