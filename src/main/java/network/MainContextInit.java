package network;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import xu.p0_2;

public final class MainContextInit extends Lambda implements Function0 {

    public static final MainContextInit INSTANCE = new MainContextInit();

    public MainContextInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        p0_2 dispatchers = p0_2.a;
        // Returns cv.p_2.a, the same value MainScopeInit passes to a_2.a.
        return cv.p_2.a;
    }
}
