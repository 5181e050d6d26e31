package network;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.a_2;

import xu.p0_2;

public final class MainScopeInit extends Lambda implements Function0 {

    public static final MainScopeInit INSTANCE = new MainScopeInit();

    public MainScopeInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        p0_2 dispatchers = p0_2.a;
        // Passes cv.p_2.a itself to a_2.a; MainImmediateScopeInit passes its B0() result.
        return a_2.a(cv.p_2.a);
    }
}
