package network;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.Dispatchers;

/**
 * Lazy initializer for the main-immediate scope. Its dispatcher runs a launched coroutine at once,
 * without redispatch, when the caller is already on the main thread.
 */
public final class MainImmediateScopeInit extends Lambda implements Function0 {

    public static final MainImmediateScopeInit INSTANCE = new MainImmediateScopeInit();

    public MainImmediateScopeInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Differs from MainScopeInit only in passing the result of Dispatchers.getMain().getImmediate() to CoroutineScope.
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate());
    }
}
