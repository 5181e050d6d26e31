package app.device3;

import kotlin.jvm.internal.Intrinsics;

public final class AppEnvironment {

    public final BuildWrapper buildWrapper;
    public final ContextWrapper2 contextWrapper;

    /**
     * Both wrappers must be non-null, or construction fails at once.
     */
    public AppEnvironment(ContextWrapper2 contextWrapper, BuildWrapper buildWrapper) {
        Intrinsics.checkNotNullParameter(contextWrapper, "contextWrapper");
        Intrinsics.checkNotNullParameter(buildWrapper, "buildWrapper");
        this.contextWrapper = contextWrapper;
        this.buildWrapper = buildWrapper;
    }
}
