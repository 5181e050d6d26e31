package network;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.a_2;

import xu.p0_2;

public final class MainImmediateScopeInit extends Lambda implements Function0 {

    public static final MainImmediateScopeInit INSTANCE = new MainImmediateScopeInit();

    public MainImmediateScopeInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        p0_2 dispatchers = p0_2.a;
        // Differs from MainScopeInit only in passing the result of cv.p_2.a.B0() to a_2.a.
        return a_2.a(cv.p_2.a.B0());
    }
}
